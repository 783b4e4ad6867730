-- Tables of the engine's entity beans, written from the addTableColumn lists of jorm/rdb/*Mapping;
-- the container stand-in (stubs/) runs this file at start and checks each declared column.

CREATE TABLE IF NOT EXISTS bpelBPI (
  targetNamespace VARCHAR,
  processName VARCHAR,
  creationDate TIMESTAMP,
  state VARCHAR,
  BpelProcessBean_id INTEGER,
  id INTEGER PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS bpelMessage (
  BPIEntityBean_id INTEGER,
  id INTEGER PRIMARY KEY,
  namespace VARCHAR,
  value BLOB,
  type BLOB,
  fault BOOLEAN,
  processName VARCHAR,
  operation VARCHAR,
  targetNamespace VARCHAR,
  partner VARCHAR,
  faultMessage VARCHAR,
  state VARCHAR,
  faultName VARCHAR,
  portType VARCHAR,
  refPartner VARCHAR,
  statementNb INTEGER,
  date_ BIGINT
);

CREATE TABLE IF NOT EXISTS bpelScope (
  BPIEntityBean_id INTEGER,
  id INTEGER PRIMARY KEY,
  nb VARCHAR,
  ScopeBean_id INTEGER,
  finished BOOLEAN,
  iter INTEGER,
  endDate TIMESTAMP,
  name VARCHAR
);

CREATE TABLE IF NOT EXISTS bpelPartnerLink (
  BPIEntityBean_id INTEGER,
  id INTEGER PRIMARY KEY,
  myRolePortType BLOB,
  myRoleEndpoint VARCHAR,
  partnerRole VARCHAR,
  type BLOB,
  myRole VARCHAR,
  partnerRoleEndpoint VARCHAR,
  process VARCHAR,
  partnerRolePortType BLOB,
  name VARCHAR
);

CREATE TABLE IF NOT EXISTS bpelVariable (
  BPIEntityBean_id INTEGER,
  id INTEGER PRIMARY KEY,
  ScopeBean_id INTEGER,
  element VARCHAR,
  value BLOB,
  type VARCHAR,
  name VARCHAR,
  BPELJType VARCHAR,
  messageType VARCHAR
);

CREATE TABLE IF NOT EXISTS bpelBPU (
  BPIEntityBean_id INTEGER,
  id INTEGER PRIMARY KEY,
  process VARCHAR,
  currentScopeId INTEGER,
  state VARCHAR,
  statementNb INTEGER,
  monitor BLOB
);

CREATE TABLE IF NOT EXISTS BpelAuthRole (
  name VARCHAR,
  id INTEGER PRIMARY KEY,
  bpelRoleGroup VARCHAR
);

CREATE TABLE IF NOT EXISTS UserAuthRoleJoin (
  authRoleId INTEGER,
  userId INTEGER
);

CREATE TABLE IF NOT EXISTS bpelDfltSetup (
  loglevel VARCHAR,
  log BOOLEAN,
  historic VARCHAR,
  tracelevel VARCHAR,
  trace BOOLEAN,
  id INTEGER PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS bpelProcess (
  loglevel VARCHAR,
  log BOOLEAN,
  creator VARCHAR,
  historic VARCHAR,
  creationDate TIMESTAMP,
  tracelevel VARCHAR,
  trace BOOLEAN,
  name VARCHAR,
  deployed BOOLEAN,
  id INTEGER PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS BpelUser (
  password VARCHAR,
  email VARCHAR,
  name VARCHAR,
  id INTEGER PRIMARY KEY,
  creationdate TIMESTAMP,
  modificationdate TIMESTAMP
);

CREATE TABLE IF NOT EXISTS bpelCS (
  csName VARCHAR,
  ScopeBean_id INTEGER,
  BPIId INTEGER,
  csValue BLOB,
  id INTEGER PRIMARY KEY
);
