/*
 * Supplies the table-specific pieces that a ServicoDAO needs for rows of LY_AREA_DOCENTE: the
 * table name, column definitions, error texts, field, key and foreign-key validation, and calls to
 * database procedures. validarCampos runs null checks and then length checks on the old row, the
 * new row or both, depending on the OperacaoDAO. validarPrimaryKey and validarForeignKey query the
 * repository to confirm that referenced keys exist or that a new key is free. Each execute method
 * calls its stored procedure only when existeEP reports it, and returns the procedure's error
 * text. Every validation failure throws a LyceumException whose text comes from getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_area_docente;

/**
 * Declares no fields, so all state arrives through getRepositorio() and the entity arguments of
 * each call.
 */
public abstract class ServicoAreaDocenteDAOBase extends ServicoDAO<Ly_area_docente>{


public ServicoAreaDocenteDAOBase() {
super();
}

public String getTabela() {
return "LY_AREA_DOCENTE";
}

/**
 * Builds a new list on every call, with seven entries in column order. Each entry holds the column
 * name, its type name and its size. The sizes 20 and 15 are the same limits that
 * validarTamanhoCampos enforces. DT_FIM is described here but is never required by validarNull.
 */
public List<DataMap> getDefinicaoColunas() {
List<DataMap> listaColunas = new ArrayList<DataMap>();
DataMap curso = new DataMap();
curso.put("nomeColuna","CURSO");
curso.put("tipoColuna","T_CODIGO");
curso.put("tamanhoColuna",20);
listaColunas.add(curso);
DataMap turno = new DataMap();
turno.put("nomeColuna","TURNO");
turno.put("tipoColuna","T_CODIGO");
turno.put("tamanhoColuna",20);
listaColunas.add(turno);
DataMap curriculo = new DataMap();
curriculo.put("nomeColuna","CURRICULO");
curriculo.put("tipoColuna","T_CODIGO");
curriculo.put("tamanhoColuna",20);
listaColunas.add(curriculo);
DataMap area_concentracao = new DataMap();
area_concentracao.put("nomeColuna","AREA_CONCENTRACAO");
area_concentracao.put("tipoColuna","T_CODIGO");
area_concentracao.put("tamanhoColuna",20);
listaColunas.add(area_concentracao);
DataMap docente = new DataMap();
docente.put("nomeColuna","DOCENTE");
docente.put("tipoColuna","T_NUMFUNC");
docente.put("tamanhoColuna",15);
listaColunas.add(docente);
DataMap dt_ini = new DataMap();
dt_ini.put("nomeColuna","DT_INI");
dt_ini.put("tipoColuna","T_DATA");
dt_ini.put("tamanhoColuna",23);
listaColunas.add(dt_ini);
DataMap dt_fim = new DataMap();
dt_fim.put("nomeColuna","DT_FIM");
dt_fim.put("tipoColuna","T_DATA");
dt_fim.put("tamanhoColuna",23);
listaColunas.add(dt_fim);
return listaColunas;
}


/**
 * Each known key is first looked up in MensagemLyceum. A lookup that returns the key itself counts
 * as "not found", and the built-in Portuguese text is used instead. Any key not listed here is
 * returned unchanged, so a misspelled key shows up as the raw key rather than failing. chave must
 * be non-null, because the first step calls chave.equals.
 */
public String getErrorMessage(String chave) {
if(chave.equals("lyceum.ly_area_docente.cadastro.campo.curso.nao.informado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Campo curso não informado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.tamanho.campo.curso.nao.permitido"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Tamanho do campo curso não permitido.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.campo.turno.nao.informado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Campo turno não informado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.tamanho.campo.turno.nao.permitido"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Tamanho do campo turno não permitido.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.campo.curriculo.nao.informado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Campo curriculo não informado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.tamanho.campo.curriculo.nao.permitido"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Tamanho do campo curriculo não permitido.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.campo.area_concentracao.nao.informado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Campo area_concentracao não informado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.tamanho.campo.area_concentracao.nao.permitido"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Tamanho do campo area_concentracao não permitido.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.campo.docente.nao.informado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Campo docente não informado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.tamanho.campo.docente.nao.permitido"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Tamanho do campo docente não permitido.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.campo.dt_ini.nao.informado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Campo dt_ini não informado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.areadocente.nao.cadastrado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "AreaDocente não cadastrado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.areadocente.ja.cadastrado"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "AreaDocente já cadastrado.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.insercao.nao.permitida.nao.existe.areaconcentracao.associado.a.areadocente"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Inserção não permitida: não existe AreaConcentracao associado a AreaDocente.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.alteracao.nao.permitida.nao.existe.areaconcentracao.associado.a.areadocente"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Alteração não permitida: não existe AreaConcentracao associado a AreaDocente.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.areadocente"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Inserção não permitida: não existe Docente associado a AreaDocente.";
else if( chave.equals("lyceum.ly_area_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.areadocente"))
if(! chave.equals(MensagemLyceum.get(chave)))
return MensagemLyceum.get(chave);
else
return "Alteração não permitida: não existe Docente associado a AreaDocente.";
else
return chave;
}


/**
 * Checks run in a fixed order: curso, turno, curriculo, area_concentracao, docente, dt_ini. Only
 * the first missing value is reported. dt_fim is not checked, so a null end date passes. The check
 * for docente goes through the same Validacoes.ehNullOuVazio helper even though that field is
 * numeric.
 */
protected void validarNull(Ly_area_docente entidade, boolean validaIdentity){
if(Validacoes.ehNullOuVazio(entidade.getCurso()))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.campo.curso.nao.informado"));
if(Validacoes.ehNullOuVazio(entidade.getTurno()))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.campo.turno.nao.informado"));
if(Validacoes.ehNullOuVazio(entidade.getCurriculo()))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.campo.curriculo.nao.informado"));
if(Validacoes.ehNullOuVazio(entidade.getArea_concentracao()))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.campo.area_concentracao.nao.informado"));
if(Validacoes.ehNullOuVazio(entidade.getDocente()))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.campo.docente.nao.informado"));
if(Validacoes.ehNullOuVazio(entidade.getDt_ini()))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.campo.dt_ini.nao.informado"));
}//final do validarNull

/**
 * Null values are skipped here because validarNull has already rejected them. The limits are 20
 * characters for the four code fields and 15 for docente. For docente, the digits of toString()
 * are counted, so 123456 counts as 6 and a minus sign adds one. Dates have no length check.
 */
protected void validarTamanhoCampos(Ly_area_docente entidade){
if((entidade.getCurso() != null )&& ( entidade.getCurso().length() > 20))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.tamanho.campo.curso.nao.permitido"));
if((entidade.getTurno() != null )&& ( entidade.getTurno().length() > 20))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.tamanho.campo.turno.nao.permitido"));
if((entidade.getCurriculo() != null )&& ( entidade.getCurriculo().length() > 20))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.tamanho.campo.curriculo.nao.permitido"));
if((entidade.getArea_concentracao() != null )&& ( entidade.getArea_concentracao().length() > 20))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.tamanho.campo.area_concentracao.nao.permitido"));
if((entidade.getDocente() != null )&& ( entidade.getDocente().toString().length() > 15))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.tamanho.campo.docente.nao.permitido"));
}//final do validarTamanhoCampos

/**
 * Insertion validates only the new row and removal only the old row. An update validates the new
 * row first and then the old row, so an error in the new row is reported first. Any other
 * operation value skips the field checks entirely.
 */
@Override
protected void validarCampos(Ly_area_docente entidadeVelha, Ly_area_docente entidadeNova, OperacaoDAO operacao) {
if (operacao == OperacaoDAO.INSERCAO) {
validarNull(entidadeNova, false);
validarTamanhoCampos ( entidadeNova );
} else if (operacao == OperacaoDAO.REMOCAO) {
validarNull(entidadeVelha, true);
validarTamanhoCampos ( entidadeVelha );
}else if (operacao == OperacaoDAO.ALTERACAO) {
validarNull(entidadeNova, true);
validarTamanhoCampos ( entidadeNova );
validarNull(entidadeVelha, true);
validarTamanhoCampos ( entidadeVelha );
}
}

/**
 * Removal requires the old key to be non-null and present in the repository. For an update, a
 * non-null new key must already exist; a null new key is not checked. For an insertion, a non-null
 * new key that already exists is rejected as a duplicate.
 */
@Override
protected void validarPrimaryKey(Ly_area_docente entidadeVelha, Ly_area_docente entidadeNova, OperacaoDAO operacao) {
if (operacao == OperacaoDAO.REMOCAO) {
if(entidadeVelha.getPK() == null || ( !getRepositorio().existePK(entidadeVelha.getPK(), Ly_area_docente.class))) 
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.areadocente.nao.cadastrado"));
} 
else if (operacao == OperacaoDAO.ALTERACAO) { 
if(entidadeNova.getPK() != null && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_area_docente.class)))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.areadocente.nao.cadastrado")); 
} 
else if (operacao == OperacaoDAO.INSERCAO) { 
if(entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(), Ly_area_docente.class)))
throw new LyceumException(getErrorMessage("lyceum.ly_area_docente.cadastro.areadocente.ja.cadastrado")); 
} 
}

/**
 * Confirms that the four-part key (turno, curso, area_concentracao, curriculo) exists in
 * LY_AREA_CONCENTRACAO. It applies only to insertion and update; removal passes straight through.
 */
protected void validarForeignKeyFkLyAreaDocLyAreaConc(Ly_area_docente entidadeVelha, Ly_area_docente entidadeNova, OperacaoDAO operacao){
if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
// The check is skipped when any of the four parts is null. A partial key has no parent row to look
// up.
if(entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getArea_concentracao() == null || entidadeNova.getCurriculo() == null){
return;
}
else if((operacao == OperacaoDAO.ALTERACAO) &&entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getArea_concentracao().equals(entidadeVelha.getArea_concentracao()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())){
return;
}
StringBuilder query = new StringBuilder();
 // Only the existence of at least one match matters, so the query selects the constant 1. The four
 // named parameters are bound from the map built below.
 query.append(" SELECT DISTINCT 1 FROM LY_AREA_CONCENTRACAO WHERE  LY_AREA_CONCENTRACAO.TURNO = :turno  AND  LY_AREA_CONCENTRACAO.CURSO = :curso  AND  LY_AREA_CONCENTRACAO.AREA_CONCENTRACAO = :area_concentracao  AND  LY_AREA_CONCENTRACAO.CURRICULO = :curriculo ");
Map<String, Object> params = new HashMap<String, Object>();
params.put("turno", entidadeNova.getTurno());
params.put("curso", entidadeNova.getCurso());
params.put("area_concentracao", entidadeNova.getArea_concentracao());
params.put("curriculo", entidadeNova.getCurriculo());
// The message key is assembled from the lower-cased operation text. A match in getErrorMessage
// needs that text to be "insercao" or "alteracao"; for example, "insercao" gives the key ending in
// ".insercao.nao.permitida.nao.existe.areaconcentracao.associado.a.areadocente". Any other text
// returns the raw key.
if(!getRepositorio().existeRegistroSql(query.toString(), params))
throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_area_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.areaconcentracao.associado.a.areadocente").toString()));
}
}//final validarForeignKeyFkLyAreaDocLyAreaConc

/**
 * Confirms that the docente value exists as NUM_FUNC in LY_DOCENTE, for insertion and update only.
 * A null docente skips the check. So does an update that keeps the old docente, matched by equals.
 */
protected void validarForeignKeyFkLyAreaDocLyDocente(Ly_area_docente entidadeVelha, Ly_area_docente entidadeNova, OperacaoDAO operacao){
if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
if(entidadeNova.getDocente() == null){
return;
}
else if((operacao == OperacaoDAO.ALTERACAO) &&entidadeNova.getDocente().equals(entidadeVelha.getDocente())){
return;
}
StringBuilder query = new StringBuilder();
 query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :docente ");
Map<String, Object> params = new HashMap<String, Object>();
params.put("docente", entidadeNova.getDocente());
// The message key is built from the operation in the same way as the area check. An operation text
// other than "insercao" or "alteracao" therefore yields the raw key as the message.
if(!getRepositorio().existeRegistroSql(query.toString(), params))
throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_area_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.areadocente").toString()));
}
}//final validarForeignKeyFkLyAreaDocLyDocente

/**
 * The area check runs before the docente check. A row that fails both reports only the area error.
 */
@Override
protected void validarForeignKey(Ly_area_docente entidadeVelha, Ly_area_docente entidadeNova, OperacaoDAO operacao) {
validarForeignKeyFkLyAreaDocLyAreaConc(entidadeVelha, entidadeNova, operacao);
validarForeignKeyFkLyAreaDocLyDocente(entidadeVelha, entidadeNova, operacao);
}

@Override
protected String executePrI(Ly_area_docente entidade) {
if(!this.existeEP("a_APrI_LY_AREA_DOCENTE")){
return null;
}
 // Only the CallableStatement is closed by try-with-resources. The connection taken from the
 // repository is left open.
 Connection conn = getRepositorio().getConnection();
 String erro = "";
 // All eight parameters are both input and output: slot 1 carries the error text and slots 2 to 8
 // carry the row's seven columns in table order.
 try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AREA_DOCENTE(?,?,?,?,?,?,?,?)}")) {
stmt.setString(1,null);
 stmt.setString(2,entidade.getCurso());
 stmt.setString(3,entidade.getTurno());
 stmt.setString(4,entidade.getCurriculo());
 stmt.setString(5,entidade.getArea_concentracao());
 // docente is sent as a NUMERIC through BigDecimal built from its long value, and a null docente
 // is sent as SQL NULL.
 stmt.setBigDecimal(6,(entidade.getDocente()!=null ? new BigDecimal(entidade.getDocente().longValue()) : null));
 // Dates are converted to java.sql.Timestamp from their millisecond value; a null date is sent as
 // SQL NULL.
 stmt.setTimestamp(7,(entidade.getDt_ini()!=null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
 stmt.setTimestamp(8,(entidade.getDt_fim()!=null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
// Every slot must be registered as an output before execute, or its value cannot be read back
// below.
stmt.registerOutParameter(1,Types.VARCHAR);
stmt.registerOutParameter(2,Types.VARCHAR);
stmt.registerOutParameter(3,Types.VARCHAR);
stmt.registerOutParameter(4,Types.VARCHAR);
stmt.registerOutParameter(5,Types.VARCHAR);
stmt.registerOutParameter(6,Types.NUMERIC);
stmt.registerOutParameter(7,Types.TIMESTAMP);
stmt.registerOutParameter(8,Types.TIMESTAMP);
stmt.execute();
 // The procedure's outputs overwrite the entity, so any value it changes reaches the caller's
 // object. A NULL numeric comes back as 0, because getLong returns a primitive; a NULL timestamp
 // stays null.
 erro =  stmt.getString(1);
 entidade.setCurso(stmt.getString(2));
 entidade.setTurno(stmt.getString(3));
 entidade.setCurriculo(stmt.getString(4));
 entidade.setArea_concentracao(stmt.getString(5));
 entidade.setDocente(stmt.getLong(6));
 entidade.setDt_ini(stmt.getTimestamp(7));
 entidade.setDt_fim(stmt.getTimestamp(8));
 return erro;
 } catch (SQLException e) {
 // Either branch rethrows the driver's message as a TechneApplicationException, so callers never
 // receive a checked SQLException.
 if (e.getErrorCode()>50000) {
 throw new TechneApplicationException(e.getMessage());
 } else {
 throw new TechneApplicationException(e.getMessage());
 }
 }
}

@Override
protected String executePoI(Ly_area_docente entidade) {
if(!this.existeEP("a_APoI_LY_AREA_DOCENTE")){
return null;
}
 Connection conn = getRepositorio().getConnection();
 String erro = "";
 try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AREA_DOCENTE(?,?,?,?,?,?,?,?)}")) {
stmt.setString(1,null);
 stmt.setString(2,entidade.getCurso());
 stmt.setString(3,entidade.getTurno());
 stmt.setString(4,entidade.getCurriculo());
 stmt.setString(5,entidade.getArea_concentracao());
 stmt.setBigDecimal(6,(entidade.getDocente()!=null ? new BigDecimal(entidade.getDocente().longValue()) : null));
 stmt.setTimestamp(7,(entidade.getDt_ini()!=null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
 stmt.setTimestamp(8,(entidade.getDt_fim()!=null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
// Only slot 1 is an output here, so the entity is never modified; the method just returns the
// procedure's error text.
stmt.registerOutParameter(1,Types.VARCHAR);
stmt.execute();
 erro =  stmt.getString(1);
 return erro;
 } catch (SQLException e) {
 // The SQLException's message is rethrown as a TechneApplicationException on either branch.
 if (e.getErrorCode()>50000) {
 throw new TechneApplicationException(e.getMessage());
 } else {
 throw new TechneApplicationException(e.getMessage());
 }
 }
}

@Override
protected String executePrU(Ly_area_docente entidadeNova, Ly_area_docente entidadeVelha) {
if(!this.existeEP("a_APrU_LY_AREA_DOCENTE")){
return null;
}
 Connection conn = getRepositorio().getConnection();
 String erro = "";
 try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AREA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
stmt.setString(1,null);
 stmt.setString(2,entidadeVelha.getCurso());
 stmt.setString(3,entidadeVelha.getTurno());
 stmt.setString(4,entidadeVelha.getCurriculo());
 stmt.setString(5,entidadeVelha.getArea_concentracao());
 stmt.setBigDecimal(6,(entidadeVelha.getDocente()!=null ? new BigDecimal(entidadeVelha.getDocente().longValue()) : null));
 stmt.setTimestamp(7,(entidadeVelha.getDt_ini()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null));
 stmt.setTimestamp(8,(entidadeVelha.getDt_fim()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null));
 stmt.setString(9,entidadeNova.getCurso());
 stmt.setString(10,entidadeNova.getTurno());
 stmt.setString(11,entidadeNova.getCurriculo());
 stmt.setString(12,entidadeNova.getArea_concentracao());
 stmt.setBigDecimal(13,(entidadeNova.getDocente()!=null ? new BigDecimal(entidadeNova.getDocente().longValue()) : null));
 stmt.setTimestamp(14,(entidadeNova.getDt_ini()!=null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null));
 stmt.setTimestamp(15,(entidadeNova.getDt_fim()!=null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null));
// Slot 1 and the new-row slots 9 to 15 are outputs; the old-row slots are input only. Only
// entidadeNova can therefore be rewritten by the procedure.
stmt.registerOutParameter(1,Types.VARCHAR);
stmt.registerOutParameter(9,Types.VARCHAR);
stmt.registerOutParameter(10,Types.VARCHAR);
stmt.registerOutParameter(11,Types.VARCHAR);
stmt.registerOutParameter(12,Types.VARCHAR);
stmt.registerOutParameter(13,Types.NUMERIC);
stmt.registerOutParameter(14,Types.TIMESTAMP);
stmt.registerOutParameter(15,Types.TIMESTAMP);
stmt.execute();
 erro =  stmt.getString(1);
 // Copies the procedure's new-row values back. As in executePrI, a NULL in slot 13 sets docente to
 // 0.
 entidadeNova.setCurso(stmt.getString(9));
 entidadeNova.setTurno(stmt.getString(10));
 entidadeNova.setCurriculo(stmt.getString(11));
 entidadeNova.setArea_concentracao(stmt.getString(12));
 entidadeNova.setDocente(stmt.getLong(13));
 entidadeNova.setDt_ini(stmt.getTimestamp(14));
 entidadeNova.setDt_fim(stmt.getTimestamp(15));
 return erro;
 } catch (SQLException e) {
 // The SQLException's message is rethrown as a TechneApplicationException on either branch.
 if (e.getErrorCode()>50000) {
 throw new TechneApplicationException(e.getMessage());
 } else {
 throw new TechneApplicationException(e.getMessage());
 }
 }
}

@Override
protected String executePoU(Ly_area_docente entidadeNova, Ly_area_docente entidadeVelha) {
if(!this.existeEP("a_APoU_LY_AREA_DOCENTE")){
return null;
}
 Connection conn = getRepositorio().getConnection();
 String erro = "";
 try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AREA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
stmt.setString(1,null);
 stmt.setString(2,entidadeVelha.getCurso());
 stmt.setString(3,entidadeVelha.getTurno());
 stmt.setString(4,entidadeVelha.getCurriculo());
 stmt.setString(5,entidadeVelha.getArea_concentracao());
 stmt.setBigDecimal(6,(entidadeVelha.getDocente()!=null ? new BigDecimal(entidadeVelha.getDocente().longValue()) : null));
 stmt.setTimestamp(7,(entidadeVelha.getDt_ini()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null));
 stmt.setTimestamp(8,(entidadeVelha.getDt_fim()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null));
 stmt.setString(9,entidadeNova.getCurso());
 stmt.setString(10,entidadeNova.getTurno());
 stmt.setString(11,entidadeNova.getCurriculo());
 stmt.setString(12,entidadeNova.getArea_concentracao());
 stmt.setBigDecimal(13,(entidadeNova.getDocente()!=null ? new BigDecimal(entidadeNova.getDocente().longValue()) : null));
 stmt.setTimestamp(14,(entidadeNova.getDt_ini()!=null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null));
 stmt.setTimestamp(15,(entidadeNova.getDt_fim()!=null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null));
stmt.registerOutParameter(1,Types.VARCHAR);
stmt.execute();
 erro =  stmt.getString(1);
 return erro;
 } catch (SQLException e) {
 // The SQLException's message is rethrown as a TechneApplicationException on either branch.
 if (e.getErrorCode()>50000) {
 throw new TechneApplicationException(e.getMessage());
 } else {
 throw new TechneApplicationException(e.getMessage());
 }
 }
}

@Override
protected String executePrD(Ly_area_docente entidade) {
if(!this.existeEP("a_APrD_LY_AREA_DOCENTE")){
return null;
}
 Connection conn = getRepositorio().getConnection();
 String erro = "";
 try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AREA_DOCENTE(?,?,?,?,?,?,?,?)}")) {
stmt.setString(1,null);
 stmt.setString(2,entidade.getCurso());
 stmt.setString(3,entidade.getTurno());
 stmt.setString(4,entidade.getCurriculo());
 stmt.setString(5,entidade.getArea_concentracao());
 stmt.setBigDecimal(6,(entidade.getDocente()!=null ? new BigDecimal(entidade.getDocente().longValue()) : null));
 stmt.setTimestamp(7,(entidade.getDt_ini()!=null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
 stmt.setTimestamp(8,(entidade.getDt_fim()!=null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
stmt.registerOutParameter(1,Types.VARCHAR);
stmt.registerOutParameter(2,Types.VARCHAR);
stmt.registerOutParameter(3,Types.VARCHAR);
stmt.registerOutParameter(4,Types.VARCHAR);
stmt.registerOutParameter(5,Types.VARCHAR);
stmt.registerOutParameter(6,Types.NUMERIC);
stmt.registerOutParameter(7,Types.TIMESTAMP);
stmt.registerOutParameter(8,Types.TIMESTAMP);
stmt.execute();
 erro =  stmt.getString(1);
 // Copies the procedure's outputs into the entity being removed. A NULL docente becomes 0 here as
 // well.
 entidade.setCurso(stmt.getString(2));
 entidade.setTurno(stmt.getString(3));
 entidade.setCurriculo(stmt.getString(4));
 entidade.setArea_concentracao(stmt.getString(5));
 entidade.setDocente(stmt.getLong(6));
 entidade.setDt_ini(stmt.getTimestamp(7));
 entidade.setDt_fim(stmt.getTimestamp(8));
 return erro;
 } catch (SQLException e) {
 // The SQLException's message is rethrown as a TechneApplicationException on either branch.
 if (e.getErrorCode()>50000) {
 throw new TechneApplicationException(e.getMessage());
 } else {
 throw new TechneApplicationException(e.getMessage());
 }
 }
}

@Override
protected String executePoD(Ly_area_docente entidade) {
if(!this.existeEP("a_APoD_LY_AREA_DOCENTE")){
return null;
}
 Connection conn = getRepositorio().getConnection();
 String erro = "";
 try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AREA_DOCENTE(?,?,?,?,?,?,?,?)}")) {
stmt.setString(1,null);
 stmt.setString(2,entidade.getCurso());
 stmt.setString(3,entidade.getTurno());
 stmt.setString(4,entidade.getCurriculo());
 stmt.setString(5,entidade.getArea_concentracao());
 stmt.setBigDecimal(6,(entidade.getDocente()!=null ? new BigDecimal(entidade.getDocente().longValue()) : null));
 stmt.setTimestamp(7,(entidade.getDt_ini()!=null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
 stmt.setTimestamp(8,(entidade.getDt_fim()!=null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
stmt.registerOutParameter(1,Types.VARCHAR);
stmt.execute();
 erro =  stmt.getString(1);
 return erro;
 } catch (SQLException e) {
 // The SQLException's message is rethrown as a TechneApplicationException on either branch.
 if (e.getErrorCode()>50000) {
 throw new TechneApplicationException(e.getMessage());
 } else {
 throw new TechneApplicationException(e.getMessage());
 }
 }
}

}
