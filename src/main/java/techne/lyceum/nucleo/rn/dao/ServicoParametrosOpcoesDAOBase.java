/*
 * Supports persistence of rows in the ly_parametros_opcoes table: it describes the table's three
 * columns, resolves error messages, and checks required fields, field lengths, primary keys and
 * the reference from chave_opcoes to LY_OPCOES.CHAVE for insert, update and delete. validarCampos,
 * validarPrimaryKey and validarForeignKey each branch on the OperacaoDAO value, and every failure
 * is raised as a LyceumException whose text comes from getErrorMessage. The execute methods call
 * an optional stored procedure before (Pr) or after (Po) each operation, passing the entity's
 * fields. The Pr variants copy the procedure's output back into the entity; the Po variants read
 * only the returned error text.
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
import techne.lyceum.nucleo.tabela.Ly_parametros_opcoes;

/**
 * Classe que implenta o ServicoDAO da entidade ly_parametros_opcoes .
 */
public abstract class ServicoParametrosOpcoesDAOBase extends ServicoDAO <Ly_parametros_opcoes> {


/**
 * Table name that the base service uses for this entity.
 */
public String getTabela() {
    return "ly_parametros_opcoes"; 
}

/**
 * Builds a fresh list on each call, one map per column in table order. Each map holds name, type
 * and size: chave_opcoes is numeric with size 6, and nome and valor have size 255, the same limit
 * that validarTamanhoCampos enforces.
 */
public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap chave_opcoes = new DataMap();
    chave_opcoes.put("nomeColuna", "chave_opcoes");
    chave_opcoes.put("tipoColuna", "numeric");
    chave_opcoes.put("tamanhoColuna", 6);
    listaColunas.add(chave_opcoes);
    DataMap nome = new DataMap();
    nome.put("nomeColuna", "nome");
    nome.put("tipoColuna", "T_ALFA_HUGE");
    nome.put("tamanhoColuna", 255);
    listaColunas.add(nome);
    DataMap valor = new DataMap();
    valor.put("nomeColuna", "valor");
    valor.put("tipoColuna", "T_ALFA_HUGE");
    valor.put("tamanhoColuna", 255);
    listaColunas.add(valor);
return listaColunas;
}

/**
 * Método com as mensagens de erro do servico.
 */
public String getErrorMessage(String chave) {
    // Each known key is first passed to the external message lookup. When the lookup returns
    // something other than the key itself, that text is used. Otherwise the built-in Portuguese
    // text is returned. For example, if the lookup echoes the key for a missing nome, the result
    // is "Campo nome não informado.". Any key not listed here comes back unchanged.
    if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.campo.chave_opcoes.nao.informado")) {
        if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
       return "Campo chave_opcoes não informado.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.tamanho.campo.chave_opcoes.nao.permitido")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "Tamanho do campo chave_opcoes não permitido.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.campo.nome.nao.informado")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
       return "Campo nome não informado.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.tamanho.campo.nome.nao.permitido")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "Tamanho do campo nome não permitido.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.tamanho.campo.valor.nao.permitido")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "Tamanho do campo valor não permitido.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.parametrosopcoes.nao.cadastrado")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "ParametrosOpcoes não cadastrado.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.parametrosopcoes.ja.cadastrado")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "ParametrosOpcoes já cadastrado.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.insercao.nao.permitida.nao.existe.opcoes.associado.a.parametrosopcoes")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "Inserção não permitida: não existe Opcoes associado a ParametrosOpcoes.";
}else if (chave.equals("lyceum.ly_parametros_opcoes.cadastro.alteracao.nao.permitida.nao.existe.opcoes.associado.a.parametrosopcoes")) {
    if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
    return "Alteração não permitida: não existe Opcoes associado a ParametrosOpcoes.";
}else return chave;
}

/**
 * chave_opcoes and nome must be neither null nor empty, and chave_opcoes is checked first, so its
 * message wins when both are missing. valor may be null. The boolean argument is not read here.
 */
protected void validarNull(Ly_parametros_opcoes entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getChave_opcoes()))
              throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.campo.chave_opcoes.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getNome()))
              throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.campo.nome.nao.informado"));
}

/**
 * Null values are skipped. A nome or valor of 256 characters throws, while 255 passes.
 * chave_opcoes has no length check in this method.
 */
protected void validarTamanhoCampos(Ly_parametros_opcoes entidade) {
        if (entidade.getNome() != null && entidade.getNome().length() > 255)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.tamanho.campo.nome.nao.permitido"));
        if (entidade.getValor() != null && entidade.getValor().length() > 255)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.tamanho.campo.valor.nao.permitido"));
}

/**
 * Insert checks only the new entity, and delete checks only the old one. Update checks the new
 * entity before the old one, so a fault in the new values is the one reported. Any other operation
 * value passes without checks.
 */
protected void validarCampos(Ly_parametros_opcoes entidadeVelha, Ly_parametros_opcoes entidadeNova, OperacaoDAO operacao){
    if (operacao == OperacaoDAO.INSERCAO) {
              this.validarNull(entidadeNova, false);
              this.validarTamanhoCampos(entidadeNova);
    }else if (operacao == OperacaoDAO.REMOCAO) {
              this.validarNull(entidadeVelha, true);
              this.validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
              this.validarNull(entidadeNova, true);
              this.validarTamanhoCampos(entidadeNova);
              this.validarNull(entidadeVelha, true);
              this.validarTamanhoCampos(entidadeVelha);
    }
}

/**
 * Delete fails when the old PK is null or absent from the repository. Update checks existence only
 * when the new PK is non-null. Insert fails only when a PK is given and already exists, so an
 * insert with a null PK passes this check.
 */
protected void validarPrimaryKey(Ly_parametros_opcoes entidadeVelha, Ly_parametros_opcoes entidadeNova, OperacaoDAO operacao){
    if (operacao == OperacaoDAO.REMOCAO) {
        if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_parametros_opcoes.class))
              throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.parametrosopcoes.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_parametros_opcoes.class))
 	           throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.parametrosopcoes.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.INSERCAO) {
        if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_parametros_opcoes.class))
 	           throw new LyceumException(this.getErrorMessage("lyceum.ly_parametros_opcoes.cadastro.parametrosopcoes.ja.cadastrado"));
    }
 }
protected void validarForeignKeyFkChaveOpcoes(Ly_parametros_opcoes entidadeVelha, Ly_parametros_opcoes entidadeNova,OperacaoDAO operacao) {
if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
    if (entidadeNova.getChave_opcoes() == null) return;
    // On an update, the lookup below runs only when the new chave_opcoes differs from the old one. On
    // insert it always runs once a key is present, and a null key skips the check.
    if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getChave_opcoes().equals( entidadeVelha.getChave_opcoes())) return;
    // The named parameter :chave_opcoes is bound from the params map below. The check needs only
    // the existence of at least one matching row.
    String query = " SELECT DISTINCT 1 FROM LY_OPCOES WHERE  LY_OPCOES.CHAVE = :chave_opcoes ";
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("chave_opcoes", entidadeNova.getChave_opcoes());
    // The message key is built from the lower-cased operation text. It matches the insert and
    // update messages in getErrorMessage only when that text is insercao or alteracao. Otherwise
    // getErrorMessage returns the built key itself.
    if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
       throw new LyceumException(this.getErrorMessage(
       "lyceum.ly_parametros_opcoes.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.opcoes.associado.a.parametrosopcoes"));
}
}

/**
 * The table has a single foreign key, so this method only delegates to that one check.
 */
protected void validarForeignKey(Ly_parametros_opcoes entidadeVelha, Ly_parametros_opcoes entidadeNova,OperacaoDAO operacao){
this.validarForeignKeyFkChaveOpcoes(entidadeVelha, entidadeNova, operacao);
}

/**
 * Returns null without touching the database when existeEP reports that the procedure does not
 * exist. Otherwise it returns the text the procedure places in parameter 1, which may itself be
 * null.
 */
protected String executePrI(Ly_parametros_opcoes entidade) {
    if (!this.existeEP("a_APrI_ly_parametros_opcoes")) return null;
 	// The connection belongs to the repository and is not closed here. Only the statement is
 	// closed, by try-with-resources.
 	Connection conn = this.getRepositorio().getConnection();
 	String erro = "";
 	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_ly_parametros_opcoes(?,?,?,?)}")) {
 		// Slot 1 is sent as null and registered as output, so it carries only the procedure's
 		// error text back.
 		stmt.setString(1,null);
 		// The key is sent as a BigDecimal built from its int value. A null key is sent as SQL
 		// NULL.
 		stmt.setBigDecimal(2,entidade.getChave_opcoes() != null ? new BigDecimal(entidade.getChave_opcoes().intValue()) : null);
 		stmt.setString(3,entidade.getNome());
 		stmt.setString(4,entidade.getValor());
 		// All four slots are registered as output. This lets the procedure rewrite the key, nome
 		// and valor before the insert proceeds.
 		stmt.registerOutParameter(1,Types.VARCHAR);
 		stmt.registerOutParameter(2,Types.NUMERIC);
 		stmt.registerOutParameter(3,Types.VARCHAR);
 		stmt.registerOutParameter(4,Types.VARCHAR);
 		stmt.execute();
 		erro = stmt.getString(1);
 		// Overwrites the entity with the procedure's values. getInt returns 0 for an SQL NULL, so
 		// a null key comes back as 0.
 		entidade.setChave_opcoes(stmt.getInt(2));
 		entidade.setNome(stmt.getString(3));
 		entidade.setValor(stmt.getString(4));
     } catch (SQLException e) {
     // Both branches wrap the driver message in a TechneApplicationException, so callers never see
     // the SQLException itself.
     if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
     throw new TechneApplicationException(e.getMessage());
     }
 return erro;
}

/**
 * Runs after the insert with the same four values as executePrI. Only the error slot is registered
 * as output, so the entity is left unchanged.
 */
protected String executePoI(Ly_parametros_opcoes entidade) {
    if (!this.existeEP("a_APoI_ly_parametros_opcoes")) return null;
 	Connection conn = this.getRepositorio().getConnection();
 	String erro = "";
 	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_ly_parametros_opcoes(?,?,?,?)}")) {
 		stmt.setString(1,null);
 		stmt.setBigDecimal(2,entidade.getChave_opcoes() != null ? new BigDecimal(entidade.getChave_opcoes().intValue()) : null);
 		stmt.setString(3,entidade.getNome());
 		stmt.setString(4,entidade.getValor());
 		stmt.registerOutParameter(1,Types.VARCHAR);
 		stmt.execute();
 		erro = stmt.getString(1);
     } catch (SQLException e) {
     if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
     throw new TechneApplicationException(e.getMessage());
     }
 return erro;
}

/**
 * The method receives the new entity first, but the procedure takes the old values in slots 2 to 4
 * and the new ones in slots 5 to 7.
 */
protected String executePrU(Ly_parametros_opcoes entidadeNova, Ly_parametros_opcoes entidadeVelha) {
    if (!this.existeEP("a_APrU_ly_parametros_opcoes")) return null;
 	Connection conn = this.getRepositorio().getConnection();
 	String erro = "";
 	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_ly_parametros_opcoes(?,?,?,?,?,?,?)}")) {
 		stmt.setString(1,null);
 		stmt.setBigDecimal(2,entidadeVelha.getChave_opcoes() != null ? new BigDecimal(entidadeVelha.getChave_opcoes().intValue()) : null);
 		stmt.setString(3,entidadeVelha.getNome());
 		stmt.setString(4,entidadeVelha.getValor());
 		stmt.setBigDecimal(5,entidadeNova.getChave_opcoes() != null ? new BigDecimal(entidadeNova.getChave_opcoes().intValue()) : null);
 		stmt.setString(6,entidadeNova.getNome());
 		stmt.setString(7,entidadeNova.getValor());
 		stmt.registerOutParameter(1,Types.VARCHAR);
 		// Only the new-value slots are outputs. The procedure can adjust the values about to be
 		// written, while the old values stay as they were.
 		stmt.registerOutParameter(5,Types.NUMERIC);
 		stmt.registerOutParameter(6,Types.VARCHAR);
 		stmt.registerOutParameter(7,Types.VARCHAR);
 		stmt.execute();
 		erro = stmt.getString(1);
 		// Copies the procedure's values into entidadeNova only. A NULL key comes back as 0 through
 		// getInt.
 		entidadeNova.setChave_opcoes(stmt.getInt(5));
 		entidadeNova.setNome(stmt.getString(6));
 		entidadeNova.setValor(stmt.getString(7));
     } catch (SQLException e) {
     if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
     throw new TechneApplicationException(e.getMessage());
     }
 return erro;
}

/**
 * Uses the same seven-slot layout as executePrU, old values then new, but reads back only the
 * error text, so neither entity changes.
 */
protected String executePoU(Ly_parametros_opcoes entidadeNova, Ly_parametros_opcoes entidadeVelha) {
    if (!this.existeEP("a_APoU_ly_parametros_opcoes")) return null;
 	Connection conn = this.getRepositorio().getConnection();
 	String erro = "";
 	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_ly_parametros_opcoes(?,?,?,?,?,?,?)}")) {
 		stmt.setString(1,null);
 		stmt.setBigDecimal(2,entidadeVelha.getChave_opcoes() != null ? new BigDecimal(entidadeVelha.getChave_opcoes().intValue()) : null);
 		stmt.setString(3,entidadeVelha.getNome());
 		stmt.setString(4,entidadeVelha.getValor());
 		stmt.setBigDecimal(5,entidadeNova.getChave_opcoes() != null ? new BigDecimal(entidadeNova.getChave_opcoes().intValue()) : null);
 		stmt.setString(6,entidadeNova.getNome());
 		stmt.setString(7,entidadeNova.getValor());
 		stmt.registerOutParameter(1,Types.VARCHAR);
 		stmt.execute();
 		erro = stmt.getString(1);
     } catch (SQLException e) {
     if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
     throw new TechneApplicationException(e.getMessage());
     }
 return erro;
}

/**
 * Runs before a delete with the entity's current values. Like executePrI, it registers all four
 * slots as output and writes them back into the entity.
 */
protected String executePrD(Ly_parametros_opcoes entidade) {
    if (!this.existeEP("a_APrD_ly_parametros_opcoes")) return null;
 	Connection conn = this.getRepositorio().getConnection();
 	String erro = "";
 	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_ly_parametros_opcoes(?,?,?,?)}")) {
 		stmt.setString(1,null);
 		stmt.setBigDecimal(2,entidade.getChave_opcoes() != null ? new BigDecimal(entidade.getChave_opcoes().intValue()) : null);
 		stmt.setString(3,entidade.getNome());
 		stmt.setString(4,entidade.getValor());
 		stmt.registerOutParameter(1,Types.VARCHAR);
 		stmt.registerOutParameter(2,Types.NUMERIC);
 		stmt.registerOutParameter(3,Types.VARCHAR);
 		stmt.registerOutParameter(4,Types.VARCHAR);
 		stmt.execute();
 		erro = stmt.getString(1);
 		entidade.setChave_opcoes(stmt.getInt(2));
 		entidade.setNome(stmt.getString(3));
 		entidade.setValor(stmt.getString(4));
     } catch (SQLException e) {
     if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
     throw new TechneApplicationException(e.getMessage());
     }
 return erro;
}

/**
 * Runs after a delete. Only slot 1 is read back, so the entity is not modified.
 */
protected String executePoD(Ly_parametros_opcoes entidade) {
    if (!this.existeEP("a_APoD_ly_parametros_opcoes")) return null;
 	Connection conn = this.getRepositorio().getConnection();
 	String erro = "";
 	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_ly_parametros_opcoes(?,?,?,?)}")) {
 		stmt.setString(1,null);
 		stmt.setBigDecimal(2,entidade.getChave_opcoes() != null ? new BigDecimal(entidade.getChave_opcoes().intValue()) : null);
 		stmt.setString(3,entidade.getNome());
 		stmt.setString(4,entidade.getValor());
 		stmt.registerOutParameter(1,Types.VARCHAR);
 		stmt.execute();
 		erro = stmt.getString(1);
     } catch (SQLException e) {
     if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
     throw new TechneApplicationException(e.getMessage());
     }
 return erro;
}

}
