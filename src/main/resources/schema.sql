-- Created on the first start; ${prefix} is TableNames.prefix.
CREATE TABLE IF NOT EXISTS ${prefix}meta (
    meta_key VARCHAR(64) NOT NULL PRIMARY KEY,
    meta_value BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS ${prefix}players (
    uuid VARCHAR(36) NOT NULL,
    name VARCHAR(32) NOT NULL,
    address VARCHAR(64),
    seen TIMESTAMP NOT NULL,
    PRIMARY KEY (uuid, name)
);

CREATE INDEX IF NOT EXISTS ${prefix}players_name ON ${prefix}players (name);

CREATE INDEX IF NOT EXISTS ${prefix}players_address ON ${prefix}players (address);

CREATE TABLE IF NOT EXISTS ${prefix}punishments (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type VARCHAR(32) NOT NULL,
    uuid VARCHAR(36),
    target VARCHAR(64) NOT NULL,
    reason VARCHAR(1024),
    server VARCHAR(64),
    operator VARCHAR(64),
    scope VARCHAR(64),
    note VARCHAR(1024),
    start_time BIGINT NOT NULL,
    end_time BIGINT NOT NULL,
    silent BOOLEAN NOT NULL DEFAULT FALSE,
    by_ip BOOLEAN NOT NULL DEFAULT FALSE,
    active BOOLEAN NOT NULL DEFAULT TRUE,
    removed_by VARCHAR(64),
    removal_reason VARCHAR(1024),
    removal_server VARCHAR(64)
);

CREATE INDEX IF NOT EXISTS ${prefix}punishments_uuid ON ${prefix}punishments (uuid);

CREATE INDEX IF NOT EXISTS ${prefix}punishments_target ON ${prefix}punishments (target);
