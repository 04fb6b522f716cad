/*
 * Supplies the LY_MOVIMENTO_TEMPORAL table's behaviour on top of ServicoDAO: a description of its
 * twelve columns, error-message lookup with built-in Portuguese fallbacks, field checks,
 * primary-key existence checks, and six overrides that call optional stored procedures. Validation
 * goes through validarCampos, which picks the old or new entity by OperacaoDAO value and runs
 * validarNull, then validarTamanhoCampos. Every failed check throws a LyceumException whose text
 * comes from getErrorMessage. Each procedure override asks existeEP whether its procedure is
 * present, uses the repository connection, binds a message slot and then the entity columns in
 * getDefinicaoColunas order, executes, and returns the message. executePrI, executePrD and
 * executePrU also copy output values back into an entity, while executePoI, executePoU and
 * executePoD leave their entities unchanged.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_movimento_temporal;

/**
 * Esta classe implementa um serviço de acesso a dados para a tabela LY_MOVIMENTO_TEMPORAL
 */
public abstract class ServicoMovimentoTemporalDAOBase extends ServicoDAO<Ly_movimento_temporal> {
	public ServicoMovimentoTemporalDAOBase() {
		super();
	}
	   /**
	    * The same table name is embedded in all six procedure names below, so renaming the table
	    * means changing those call strings as well.
	    */
	   public String getTabela() {
		   	return "LY_MOVIMENTO_TEMPORAL";
	  }
	  /**
	   * Builds one DataMap per column, each holding the keys nomeColuna, tipoColuna and
	   * tamanhoColuna. There are twelve entries, and their order is the order in which the
	   * procedure calls bind columns from position 2 on. The sizes match validarTamanhoCampos: 15
	   * for the id, 20 for each varchar and 10 for lote_contabil. The date columns carry 23 but
	   * have no length check.
	   */
	  public List<DataMap> getDefinicaoColunas() {
		  List<DataMap> listaColunas = new ArrayList<DataMap>();
	  
	  // Size 15 is the same bound validarTamanhoCampos applies to the text form of the id.
	  DataMap id_movimento_temporal = new DataMap();
	  id_movimento_temporal.put("nomeColuna", "ID_MOVIMENTO_TEMPORAL");
	  id_movimento_temporal.put("tipoColuna", "T_NUMERO_GRANDE");
	  id_movimento_temporal.put("tamanhoColuna", 15);
	  listaColunas.add(id_movimento_temporal);
	  
	  // DATA is one of the two fields that validarNull requires on every operation, together with
	  // ENTIDADE.
	  DataMap data = new DataMap();
	  data.put("nomeColuna", "DATA");
	  data.put("tipoColuna", "T_DATA");
	  data.put("tamanhoColuna", 23);
	  listaColunas.add(data);
	  
	  // The varchar columns ENTIDADE and ID1 through ID5 all declare 20, which is the character
	  // limit enforced in validarTamanhoCampos.
	  DataMap entidade = new DataMap();
	  entidade.put("nomeColuna", "ENTIDADE");
	  entidade.put("tipoColuna", "varchar");
	  entidade.put("tamanhoColuna", 20);
	  listaColunas.add(entidade);
	  
	  DataMap id1 = new DataMap();
	  id1.put("nomeColuna", "ID1");
	  id1.put("tipoColuna", "varchar");
	  id1.put("tamanhoColuna", 20);
	  listaColunas.add(id1);
	  
	  DataMap id2 = new DataMap();
	  id2.put("nomeColuna", "ID2");
	  id2.put("tipoColuna", "varchar");
	  id2.put("tamanhoColuna", 20);
	  listaColunas.add(id2);
	  
	  DataMap id3 = new DataMap();
	  id3.put("nomeColuna", "ID3");
	  id3.put("tipoColuna", "varchar");
	  id3.put("tamanhoColuna", 20);
	  listaColunas.add(id3);
	  
	  DataMap id4 = new DataMap();
	  id4.put("nomeColuna", "ID4");
	  id4.put("tipoColuna", "varchar");
	  id4.put("tamanhoColuna", 20);
	  listaColunas.add(id4);
	  
	  DataMap id5 = new DataMap();
	  id5.put("nomeColuna", "ID5");
	  id5.put("tipoColuna", "varchar");
	  id5.put("tamanhoColuna", 20);
	  listaColunas.add(id5);
	  
	  // The three further date columns are optional: validarNull never checks them, and the
	  // procedures receive SQL NULL when they are unset.
	  DataMap dt_envio_contab = new DataMap();
	  dt_envio_contab.put("nomeColuna", "DT_ENVIO_CONTAB");
	  dt_envio_contab.put("tipoColuna", "T_DATA");
	  dt_envio_contab.put("tamanhoColuna", 23);
	  listaColunas.add(dt_envio_contab);
	  
	  // T_NUMERO with size 10 pairs with the 10-character check on lote_contabil and with NUMERIC
	  // binding at position 11, or 23 for the new entity in the update calls.
	  DataMap lote_contabil = new DataMap();
	  lote_contabil.put("nomeColuna", "LOTE_CONTABIL");
	  lote_contabil.put("tipoColuna", "T_NUMERO");
	  lote_contabil.put("tamanhoColuna", 10);
	  listaColunas.add(lote_contabil);
	  
	  DataMap dt_car_aprop = new DataMap();
	  dt_car_aprop.put("nomeColuna", "DT_CAR_APROP");
	  dt_car_aprop.put("tipoColuna", "T_DATA");
	  dt_car_aprop.put("tamanhoColuna", 23);
	  listaColunas.add(dt_car_aprop);
	  
	  DataMap dt_contabil = new DataMap();
	  dt_contabil.put("nomeColuna", "DT_CONTABIL");
	  dt_contabil.put("tipoColuna", "T_DATA");
	  dt_contabil.put("tamanhoColuna", 23);
	  listaColunas.add(dt_contabil);
  
	  		// A new list is built on every call, so a caller that changes it does not affect later
	  		// calls.
	  		return listaColunas;

  }
  /**
   * Resolves a message key in two steps. For each known key it asks MensagemLyceum for text, and
   * treats a returned value equal to the key itself as "no entry", falling back to the hard-coded
   * default. For example, if the catalogue has no text for the data-missing key, the result is
   * "Campo data não informado.". A null key throws NullPointerException from the first equals
   * call.
   */
  public  String getErrorMessage(String chave) {
		   if (chave.equals("lyceum.ly_movimento_temporal.cadastro.campo.id_movimento_temporal.nao.informado")) {
			   // When an entry exists, MensagemLyceum.get is called a second time for the return
			   // value. Every branch below follows this same test-then-fallback pattern.
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Campo id_movimento_temporal não informado.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id_movimento_temporal.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo id_movimento_temporal não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.campo.data.nao.informado")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Campo data não informado.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.campo.entidade.nao.informado")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Campo entidade não informado.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.entidade.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo entidade não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id1.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo id1 não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id2.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo id2 não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id3.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo id3 não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id4.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo id4 não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id5.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo id5 não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.lote_contabil.nao.permitido")) {
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "Tamanho do campo lote_contabil não permitido.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.movimentotemporal.nao.cadastrado")){
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "MovimentoTemporal não cadastrado.";
		   }
		   else if (chave.equals("lyceum.ly_movimento_temporal.cadastro.movimentotemporal.ja.cadastrado")){
			   if (!chave.equals(MensagemLyceum.get(chave)))
				   return MensagemLyceum.get(chave);
			   else
				   return "MovimentoTemporal já cadastrado.";
		   }
		   // Keys not listed above are returned unchanged, so the exception text is then the raw
		   // key.
		   return chave;
	   }
	/**
	 * Checks required fields in a fixed order and stops at the first one missing, so only one
	 * problem is reported per call. The id is required only when validaIdentity is true;
	 * validarCampos passes false on insert, so a new row may arrive without an id. What counts as
	 * missing is whatever Validacoes.ehNullOuVazio decides.
	 */
	protected  void validarNull(Ly_movimento_temporal entidade, boolean validaIdentity){
		   if (Validacoes.ehNullOuVazio(entidade.getId_movimento_temporal()) && validaIdentity)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.campo.id_movimento_temporal.nao.informado"));
		   if (Validacoes.ehNullOuVazio(entidade.getData()))
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.campo.data.nao.informado"));
		   if (Validacoes.ehNullOuVazio(entidade.getEntidade()))
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.campo.entidade.nao.informado"));
	   }
	   /**
	    * Null fields are skipped, so only values that are present are limited. Numeric fields are
	    * measured by the length of their toString text: an id of 123456789012345 (15 characters)
	    * passes, while 1234567890123456 (16) fails. A minus sign also counts, so -123456789012345
	    * fails. String fields are measured in characters against 20. Date fields are not checked.
	    */
	   protected  void validarTamanhoCampos(Ly_movimento_temporal entidade) {
		   if (entidade.getId_movimento_temporal() != null && entidade.getId_movimento_temporal().toString().length() > 15)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id_movimento_temporal.nao.permitido"));
		   if (entidade.getEntidade() != null && entidade.getEntidade().length() > 20)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.entidade.nao.permitido"));
		   if (entidade.getId1() != null && entidade.getId1().length() > 20)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id1.nao.permitido"));
		   if (entidade.getId2() != null && entidade.getId2().length() > 20)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id2.nao.permitido"));
		   if (entidade.getId3() != null && entidade.getId3().length() > 20)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id3.nao.permitido"));
		   if (entidade.getId4() != null && entidade.getId4().length() > 20)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id4.nao.permitido"));
		   if (entidade.getId5() != null && entidade.getId5().length() > 20)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.id5.nao.permitido"));
		   if (entidade.getLote_contabil() != null && entidade.getLote_contabil().toString().length() > 10)
			   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.tamanho.campo.lote_contabil.nao.permitido"));
	   }
		   /**
		    * Chooses which entity to check from the operation. Insert checks only the new entity,
		    * without requiring the id. Removal checks only the old entity. Alteration checks both,
		    * new first, so a fault in the new values is reported before one in the old. Any other
		    * operation value checks nothing, and the entity a branch does not use may be null.
		    */
		   protected  void validarCampos(Ly_movimento_temporal entidadeVelha, Ly_movimento_temporal entidadeNova, OperacaoDAO operacao){
				if (operacao == OperacaoDAO.INSERCAO) {
					validarNull(entidadeNova, false);
					validarTamanhoCampos(entidadeNova);
				} else if (operacao == OperacaoDAO.REMOCAO) {
					validarNull(entidadeVelha, true);
					validarTamanhoCampos(entidadeVelha);
				} else if (operacao == OperacaoDAO.ALTERACAO) {
					validarNull(entidadeNova, true);
					validarTamanhoCampos(entidadeNova);
					validarNull(entidadeVelha, true);
					validarTamanhoCampos(entidadeVelha);
				}
			}
       /**
        * Only removal and alteration are checked here; insert passes straight through. On removal
        * the old entity must have a PK and the repository must find it, otherwise "não cadastrado"
        * is thrown. On alteration the lookup runs only when the new entity's PK is non-null, so a
        * null PK passes this method.
        */
       protected  void validarPrimaryKey(Ly_movimento_temporal entidadeVelha, Ly_movimento_temporal entidadeNova, OperacaoDAO operacao){
		   if (operacao == OperacaoDAO.REMOCAO) {
			   if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_movimento_temporal.class)) {
				   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.movimentotemporal.nao.cadastrado"));
			   }
		   }
		   else if (operacao == OperacaoDAO.ALTERACAO){
			   if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_movimento_temporal.class)) {
				   throw new LyceumException(this.getErrorMessage("lyceum.ly_movimento_temporal.cadastro.movimentotemporal.nao.cadastrado"));
			   }
		   }
	   }
/**
 * Returns null without touching the database when existeEP reports that the procedure is absent,
 * so the caller cannot tell this case from a procedure that returned a null message. Otherwise all
 * thirteen positions are bound, registered as outputs and read back, so every field of entidade is
 * overwritten with the procedure's output. The connection comes from the repository and is not
 * closed here; only the statement is closed by the try block.
 */
@Override
  protected String executePrI(Ly_movimento_temporal entidade) {
	if (!existeEP("a_APrI_LY_MOVIMENTO_TEMPORAL"))
			return null;
		   java.sql.Connection conn = getRepositorio().getConnection();
		   String erro = "";
		   try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOVIMENTO_TEMPORAL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		     	 // The thirteen placeholders are the error text in position 1, then the twelve
		     	 // columns in the same order as getDefinicaoColunas. Any column added to the table
		     	 // must be added here, in the procedure signature and in every other call below.
			 // Position 1 goes in as null and is read back after execution as the message produced
			 // by the procedure.
			 stmt.setString(1, null);
			 // A null id or lote_contabil is bound as SQL NULL. Otherwise the value is wrapped in
			 // a BigDecimal, matching the NUMERIC type registered for the same position below.
			 stmt.setBigDecimal(2, entidade.getId_movimento_temporal() != null ? new BigDecimal(entidade.getId_movimento_temporal()) : null);
			 // Each date is rebuilt as a Timestamp from its millisecond value, so the time of day
			 // is sent as well. A null date becomes SQL NULL.
			 stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			 stmt.setString(4, entidade.getEntidade());
			 stmt.setString(5, entidade.getId1());
			 stmt.setString(6, entidade.getId2());
			 stmt.setString(7, entidade.getId3());
			 stmt.setString(8, entidade.getId4());
			 stmt.setString(9, entidade.getId5());
			 stmt.setTimestamp(10, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(11, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil()) : null);
			 stmt.setTimestamp(12, entidade.getDt_car_aprop() != null ? new java.sql.Timestamp(entidade.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(13, entidade.getDt_contabil() != null ? new java.sql.Timestamp(entidade.getDt_contabil().getTime()) : null);
			 // Registering each position after setting it makes it both input and output. The JDBC
			 // types here must match the column kinds: VARCHAR for the message and text, NUMERIC
			 // for the two numbers, TIMESTAMP for the four dates.
			 stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			 stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			 stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			 stmt.execute();
			 // The message may be null if the procedure leaves position 1 unset; that null is what
			 // the caller receives.
			 erro = stmt.getString(1);
			 // getLong returns 0 for an SQL NULL, so a null id coming back from the procedure is
			 // stored in the entity as 0; lote_contabil keeps null.
			 entidade.setId_movimento_temporal(stmt.getLong(2));
			 // Dates come back as Timestamp values. A NULL output clears the field, because
			 // getTimestamp returns null for SQL NULL.
			 entidade.setData(stmt.getTimestamp(3));
			 entidade.setEntidade(stmt.getString(4));
			 entidade.setId1(stmt.getString(5));
			 entidade.setId2(stmt.getString(6));
			 entidade.setId3(stmt.getString(7));
			 entidade.setId4(stmt.getString(8));
			 entidade.setId5(stmt.getString(9));
			 entidade.setDt_envio_contab(stmt.getTimestamp(10));
			 // getObject is read only to test for NULL; getLong then reads the same position.
			 entidade.setLote_contabil(stmt.getObject(11) == null ? null : stmt.getLong(11));
			 entidade.setDt_car_aprop(stmt.getTimestamp(12));
			 entidade.setDt_contabil(stmt.getTimestamp(13));
			 return erro;
		   }
			   catch (SQLException e) {
			 // Whatever the vendor error code, the SQLException is rethrown as a
			 // TechneApplicationException carrying only its message text, so the code and SQL
			 // state do not reach the caller.
			 if (e.getErrorCode() > 50000)
			 	throw new TechneApplicationException(e.getMessage());
		   else
				 throw new TechneApplicationException(e.getMessage());
		   }

		}
/**
 * Binds the same thirteen values as executePrI, but registers only position 1 as an output. The
 * entity is therefore never changed, and the only result is the returned message, or null when
 * existeEP reports the procedure absent.
 */
@Override
  protected String executePoI(Ly_movimento_temporal entidade) {
	if (!existeEP("a_APoI_LY_MOVIMENTO_TEMPORAL"))
			return null;
		   java.sql.Connection conn = getRepositorio().getConnection();
		   String erro = "";
		   try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOVIMENTO_TEMPORAL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			 stmt.setString(1, null);
			 stmt.setBigDecimal(2, entidade.getId_movimento_temporal() != null ? new BigDecimal(entidade.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			 stmt.setString(4, entidade.getEntidade());
			 stmt.setString(5, entidade.getId1());
			 stmt.setString(6, entidade.getId2());
			 stmt.setString(7, entidade.getId3());
			 stmt.setString(8, entidade.getId4());
			 stmt.setString(9, entidade.getId5());
			 stmt.setTimestamp(10, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(11, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil()) : null);
			 stmt.setTimestamp(12, entidade.getDt_car_aprop() != null ? new java.sql.Timestamp(entidade.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(13, entidade.getDt_contabil() != null ? new java.sql.Timestamp(entidade.getDt_contabil().getTime()) : null);
			 // With only the message slot registered, positions 2 to 13 are plain inputs, and any
			 // values the procedure produces for them are ignored.
			 stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 stmt.execute();
			 erro = stmt.getString(1);
			 return erro;
		   }
			   catch (SQLException e) {
			 // Same handling as in executePrI: the exception is rethrown with only its message
			 // text.
			 if (e.getErrorCode() > 50000)
			 	throw new TechneApplicationException(e.getMessage());
		   else
				 throw new TechneApplicationException(e.getMessage());
		   }

		}
/**
 * Uses twenty-five positions: 1 is the message, 2 to 13 are the old entity's columns and 14 to 25
 * the new entity's, each block in getDefinicaoColunas order. Column k sits at position k+1 for the
 * old values and k+13 for the new. For example, lote_contabil is column 10, so it is bound at 11
 * and 23. Returns null without a call when existeEP reports the procedure absent.
 */
@Override
  protected String executePrU(Ly_movimento_temporal entidadeNova, Ly_movimento_temporal entidadeVelha) {
	if (!existeEP("a_APrU_LY_MOVIMENTO_TEMPORAL"))
			return null;
		   java.sql.Connection conn = getRepositorio().getConnection();
		   String erro = "";
		   try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOVIMENTO_TEMPORAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			 stmt.setString(1, null);
			 // The old values in positions 2 to 13 are bound as inputs only; none of them is
			 // registered as an output below.
			 stmt.setBigDecimal(2, entidadeVelha.getId_movimento_temporal() != null ? new BigDecimal(entidadeVelha.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			 stmt.setString(4, entidadeVelha.getEntidade());
			 stmt.setString(5, entidadeVelha.getId1());
			 stmt.setString(6, entidadeVelha.getId2());
			 stmt.setString(7, entidadeVelha.getId3());
			 stmt.setString(8, entidadeVelha.getId4());
			 stmt.setString(9, entidadeVelha.getId5());
			 stmt.setTimestamp(10, entidadeVelha.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeVelha.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(11, entidadeVelha.getLote_contabil() != null ? new BigDecimal(entidadeVelha.getLote_contabil()) : null);
			 stmt.setTimestamp(12, entidadeVelha.getDt_car_aprop() != null ? new java.sql.Timestamp(entidadeVelha.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(13, entidadeVelha.getDt_contabil() != null ? new java.sql.Timestamp(entidadeVelha.getDt_contabil().getTime()) : null);
			 stmt.setBigDecimal(14, entidadeNova.getId_movimento_temporal() != null ? new BigDecimal(entidadeNova.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(15, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			 stmt.setString(16, entidadeNova.getEntidade());
			 stmt.setString(17, entidadeNova.getId1());
			 stmt.setString(18, entidadeNova.getId2());
			 stmt.setString(19, entidadeNova.getId3());
			 stmt.setString(20, entidadeNova.getId4());
			 stmt.setString(21, entidadeNova.getId5());
			 stmt.setTimestamp(22, entidadeNova.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeNova.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(23, entidadeNova.getLote_contabil() != null ? new BigDecimal(entidadeNova.getLote_contabil()) : null);
			 stmt.setTimestamp(24, entidadeNova.getDt_car_aprop() != null ? new java.sql.Timestamp(entidadeNova.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(25, entidadeNova.getDt_contabil() != null ? new java.sql.Timestamp(entidadeNova.getDt_contabil().getTime()) : null);
			 // Only the message and the new block, positions 14 to 25, are registered, so only
			 // entidadeNova can be changed by the procedure's output.
			 stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			 stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			 stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			 stmt.execute();
			 erro = stmt.getString(1);
			 // Values are copied back into entidadeNova only; entidadeVelha keeps what it had. As
			 // with insert, a null id output becomes 0 and lote_contabil keeps null.
			 entidadeNova.setId_movimento_temporal(stmt.getLong(14));
			 entidadeNova.setData(stmt.getTimestamp(15));
			 entidadeNova.setEntidade(stmt.getString(16));
			 entidadeNova.setId1(stmt.getString(17));
			 entidadeNova.setId2(stmt.getString(18));
			 entidadeNova.setId3(stmt.getString(19));
			 entidadeNova.setId4(stmt.getString(20));
			 entidadeNova.setId5(stmt.getString(21));
			 entidadeNova.setDt_envio_contab(stmt.getTimestamp(22));
			 entidadeNova.setLote_contabil(stmt.getObject(23) == null ? null : stmt.getLong(23));
			 entidadeNova.setDt_car_aprop(stmt.getTimestamp(24));
			 entidadeNova.setDt_contabil(stmt.getTimestamp(25));
			 return erro;
		   }
			   catch (SQLException e) {
			 // Same handling as in the other overrides: only the message text of the SQLException
			 // is passed on.
			 if (e.getErrorCode() > 50000)
			 	throw new TechneApplicationException(e.getMessage());
		   else
				 throw new TechneApplicationException(e.getMessage());
		   }

		}
/**
 * Binds the same twenty-five positions as executePrU, old block then new block, but registers only
 * the message slot. Neither entity is modified, and the result is just the procedure's message, or
 * null when existeEP reports the procedure absent.
 */
@Override
  protected String executePoU(Ly_movimento_temporal entidadeNova, Ly_movimento_temporal entidadeVelha) {
	if (!existeEP("a_APoU_LY_MOVIMENTO_TEMPORAL"))
			return null;
		   java.sql.Connection conn = getRepositorio().getConnection();
		   String erro = "";
		   try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOVIMENTO_TEMPORAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			 stmt.setString(1, null);
			 stmt.setBigDecimal(2, entidadeVelha.getId_movimento_temporal() != null ? new BigDecimal(entidadeVelha.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			 stmt.setString(4, entidadeVelha.getEntidade());
			 stmt.setString(5, entidadeVelha.getId1());
			 stmt.setString(6, entidadeVelha.getId2());
			 stmt.setString(7, entidadeVelha.getId3());
			 stmt.setString(8, entidadeVelha.getId4());
			 stmt.setString(9, entidadeVelha.getId5());
			 stmt.setTimestamp(10, entidadeVelha.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeVelha.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(11, entidadeVelha.getLote_contabil() != null ? new BigDecimal(entidadeVelha.getLote_contabil()) : null);
			 stmt.setTimestamp(12, entidadeVelha.getDt_car_aprop() != null ? new java.sql.Timestamp(entidadeVelha.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(13, entidadeVelha.getDt_contabil() != null ? new java.sql.Timestamp(entidadeVelha.getDt_contabil().getTime()) : null);
			 stmt.setBigDecimal(14, entidadeNova.getId_movimento_temporal() != null ? new BigDecimal(entidadeNova.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(15, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			 stmt.setString(16, entidadeNova.getEntidade());
			 stmt.setString(17, entidadeNova.getId1());
			 stmt.setString(18, entidadeNova.getId2());
			 stmt.setString(19, entidadeNova.getId3());
			 stmt.setString(20, entidadeNova.getId4());
			 stmt.setString(21, entidadeNova.getId5());
			 stmt.setTimestamp(22, entidadeNova.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeNova.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(23, entidadeNova.getLote_contabil() != null ? new BigDecimal(entidadeNova.getLote_contabil()) : null);
			 stmt.setTimestamp(24, entidadeNova.getDt_car_aprop() != null ? new java.sql.Timestamp(entidadeNova.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(25, entidadeNova.getDt_contabil() != null ? new java.sql.Timestamp(entidadeNova.getDt_contabil().getTime()) : null);
			 // Positions 2 to 25 stay input-only here, unlike executePrU, where the new block is
			 // read back.
			 stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 stmt.execute();
			 erro = stmt.getString(1);
			 return erro;
		   }
			   catch (SQLException e) {
			 if (e.getErrorCode() > 50000)
			 	throw new TechneApplicationException(e.getMessage());
		   else
				 throw new TechneApplicationException(e.getMessage());
		   }

		}
/**
 * Follows executePrI exactly: thirteen positions, all registered as outputs and copied back, so
 * the entity passed in is overwritten with what the procedure returns. It returns null with no
 * database call when existeEP reports the procedure absent.
 */
@Override
  protected String executePrD(Ly_movimento_temporal entidade) {
	if (!existeEP("a_APrD_LY_MOVIMENTO_TEMPORAL"))
			return null;
		   java.sql.Connection conn = getRepositorio().getConnection();
		   String erro = "";
		   try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOVIMENTO_TEMPORAL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			 stmt.setString(1, null);
			 stmt.setBigDecimal(2, entidade.getId_movimento_temporal() != null ? new BigDecimal(entidade.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			 stmt.setString(4, entidade.getEntidade());
			 stmt.setString(5, entidade.getId1());
			 stmt.setString(6, entidade.getId2());
			 stmt.setString(7, entidade.getId3());
			 stmt.setString(8, entidade.getId4());
			 stmt.setString(9, entidade.getId5());
			 stmt.setTimestamp(10, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(11, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil()) : null);
			 stmt.setTimestamp(12, entidade.getDt_car_aprop() != null ? new java.sql.Timestamp(entidade.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(13, entidade.getDt_contabil() != null ? new java.sql.Timestamp(entidade.getDt_contabil().getTime()) : null);
			 // All thirteen positions are registered, so the procedure can change every column
			 // value the caller keeps afterwards.
			 stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			 stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			 stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			 stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			 stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			 stmt.execute();
			 erro = stmt.getString(1);
			 // As in executePrI, getLong turns a NULL id output into 0 rather than null.
			 entidade.setId_movimento_temporal(stmt.getLong(2));
			 entidade.setData(stmt.getTimestamp(3));
			 entidade.setEntidade(stmt.getString(4));
			 entidade.setId1(stmt.getString(5));
			 entidade.setId2(stmt.getString(6));
			 entidade.setId3(stmt.getString(7));
			 entidade.setId4(stmt.getString(8));
			 entidade.setId5(stmt.getString(9));
			 entidade.setDt_envio_contab(stmt.getTimestamp(10));
			 // lote_contabil is tested with getObject first, so a NULL output stays null here
			 // instead of becoming 0.
			 entidade.setLote_contabil(stmt.getObject(11) == null ? null : stmt.getLong(11));
			 entidade.setDt_car_aprop(stmt.getTimestamp(12));
			 entidade.setDt_contabil(stmt.getTimestamp(13));
			 return erro;
		   }
			   catch (SQLException e) {
			 if (e.getErrorCode() > 50000)
			 	throw new TechneApplicationException(e.getMessage());
		   else
				 throw new TechneApplicationException(e.getMessage());
		   }

		}
/**
 * Binds the same thirteen values as executePrD but registers only the message slot. The entity
 * keeps its values, and the only result is the returned message, or null when existeEP reports the
 * procedure absent.
 */
@Override
  protected String executePoD(Ly_movimento_temporal entidade) {
	if (!existeEP("a_APoD_LY_MOVIMENTO_TEMPORAL"))
			return null;
		   java.sql.Connection conn = getRepositorio().getConnection();
		   String erro = "";
		   try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOVIMENTO_TEMPORAL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			 stmt.setString(1, null);
			 stmt.setBigDecimal(2, entidade.getId_movimento_temporal() != null ? new BigDecimal(entidade.getId_movimento_temporal()) : null);
			 stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			 stmt.setString(4, entidade.getEntidade());
			 stmt.setString(5, entidade.getId1());
			 stmt.setString(6, entidade.getId2());
			 stmt.setString(7, entidade.getId3());
			 stmt.setString(8, entidade.getId4());
			 stmt.setString(9, entidade.getId5());
			 stmt.setTimestamp(10, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);
			 stmt.setBigDecimal(11, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil()) : null);
			 stmt.setTimestamp(12, entidade.getDt_car_aprop() != null ? new java.sql.Timestamp(entidade.getDt_car_aprop().getTime()) : null);
			 stmt.setTimestamp(13, entidade.getDt_contabil() != null ? new java.sql.Timestamp(entidade.getDt_contabil().getTime()) : null);
			 // Because only position 1 is an output, nothing from positions 2 to 13 is read back
			 // after execution.
			 stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 stmt.execute();
			 erro = stmt.getString(1);
			 return erro;
		   }
			   catch (SQLException e) {
			 // As in every override here, each SQLException becomes a TechneApplicationException
			 // holding only the driver's message text.
			 if (e.getErrorCode() > 50000)
			 	throw new TechneApplicationException(e.getMessage());
		   else
				 throw new TechneApplicationException(e.getMessage());
		   }

		}		 
}
