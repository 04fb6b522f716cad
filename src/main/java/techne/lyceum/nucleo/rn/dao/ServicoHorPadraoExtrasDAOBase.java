/*
 * Validates and stores rows of the LY_HOR_PADRAO_EXTRAS table through the ServicoDAO machinery,
 * and runs matching database procedures around inserts, updates and deletes when they exist.
 * Validation is chosen per operation: required fields, field lengths, primary key existence, and a
 * lookup that the row's hor_padrao, aula and dia_semana exist together in LY_HOR_PADRAO. Each
 * validation failure is raised as a LyceumException whose text comes from getErrorMessage, which
 * uses MensagemLyceum's text unless the lookup returns the key itself, and then uses a built-in
 * Portuguese text. The procedure calls share one pattern: return null if the procedure is absent,
 * bind the entity's fields, execute, and return parameter 1 as an error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_hor_padrao_extras;

/**
 * Declared abstract, so it is used only through a subclass; each override here is tied to the
 * Ly_hor_padrao_extras entity and its table.
 */
public abstract class ServicoHorPadraoExtrasDAOBase extends ServicoDAO<Ly_hor_padrao_extras> {

	public String getTabela() {
		return "LY_HOR_PADRAO_EXTRAS";
	}

	/**
	 * Builds a new list on each call, one DataMap per column holding its name, type name and size,
	 * in the column order HOR_PADRAO, DIA_SEMANA, AULA, CHAVE, DT_AULA. The sizes 20, 1, 3 and 10
	 * are the same limits validarTamanhoCampos enforces by hand, so changing one without the other
	 * lets them disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap hor_padrao = new DataMap();
		hor_padrao.put("nomeColuna", "HOR_PADRAO");
		hor_padrao.put("tipoColuna", "T_CODIGO");
		hor_padrao.put("tamanhoColuna", 20);
		listaColunas.add(hor_padrao);
		
		DataMap dia_semana = new DataMap();
		dia_semana.put("nomeColuna", "DIA_SEMANA");
		dia_semana.put("tipoColuna", "numeric");
		dia_semana.put("tamanhoColuna", 1);
		listaColunas.add(dia_semana);
		
		DataMap aula = new DataMap();
		aula.put("nomeColuna", "AULA");
		aula.put("tipoColuna", "T_NUMERO_PEQUENO");
		aula.put("tamanhoColuna", 3);
		listaColunas.add(aula);
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		
		DataMap dt_aula = new DataMap();
		dt_aula.put("nomeColuna", "DT_AULA");
		dt_aula.put("tipoColuna", "T_DATA");
		dt_aula.put("tamanhoColuna", 23);
		listaColunas.add(dt_aula);
		
		return listaColunas;
	}

	/**
	 * Maps a message key to user text. For each known key it asks MensagemLyceum first and uses
	 * that text unless the lookup returns the key itself, in which case the hard-coded Portuguese
	 * default is returned. A key not listed here comes back unchanged, and a null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.campo.hor_padrao.nao.informado")) {
			// Comparing the lookup result with the key treats an echoed key as having no
			// translation; the lookup then runs a second time to return the text.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo hor_padrao não informado.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.hor_padrao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo hor_padrao não permitido.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.campo.dia_semana.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dia_semana não informado.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dia_semana não permitido.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.campo.aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aula não informado.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aula não permitido.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.campo.dt_aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_aula não informado.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.horpadraoextras.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "HorPadraoExtras não cadastrado.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.horpadraoextras.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "HorPadraoExtras já cadastrado.";
		}
		// The two foreign-key keys differ only by the insercao or alteracao segment, which
		// validarForeignKeyFkHorPadHorPadEx fills in from the lowercased operation name.
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.insercao.nao.permitida.nao.existe.horpadrao.associado.a.horpadraoextras")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe HorPadrao associado a HorPadraoExtras.";
		}
		if (chave.equals("lyceum.ly_hor_padrao_extras.cadastro.alteracao.nao.permitida.nao.existe.horpadrao.associado.a.horpadraoextras")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe HorPadrao associado a HorPadraoExtras.";
		}
		// Any key matching none of the branches above, including one assembled by concatenation,
		// is returned as the raw key and becomes the exception message.
		return chave;
	}

	/**
	 * Checks required fields in a fixed order and throws on the first one Validacoes.ehNullOuVazio
	 * rejects, so only one missing field is reported at a time. CHAVE is required only when
	 * validaIdentity is true; validarCampos passes false for inserts, so a new row may arrive
	 * without a chave.
	 */
	protected void validarNull(Ly_hor_padrao_extras entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getHor_padrao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.campo.hor_padrao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDia_semana()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.campo.dia_semana.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAula()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.campo.aula.nao.informado"));
		// Both conditions must hold, so an empty chave is accepted whenever validaIdentity is
		// false.
		if (Validacoes.ehNullOuVazio(entidade.getChave())&& validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.campo.chave.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDt_aula()))
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.campo.dt_aula.nao.informado"));

	}

	/**
	 * Numeric fields are measured by the length of their decimal text, so a minus sign counts:
	 * dia_semana 7 ("7") passes, while 10 ("10") or -1 ("-1") is rejected. Null fields are skipped
	 * here, since whether they are required is decided in validarNull. DT_AULA has no length
	 * check.
	 */
	protected void validarTamanhoCampos(Ly_hor_padrao_extras entidade) {
		if (entidade.getHor_padrao() != null && entidade.getHor_padrao().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.hor_padrao.nao.permitido"));
		if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		// aula 999 has three characters and passes; 1000 has four and is rejected.
		if (entidade.getAula() != null && entidade.getAula().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.aula.nao.permitido"));
		// A chave of up to ten digits, such as 9999999999, passes; eleven digits, or a negative
		// value with ten digits plus its sign, is rejected.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.tamanho.campo.chave.nao.permitido"));
	}

	/**
	 * Picks the entity to check from the operation: inserts check only the new entity with chave
	 * optional, removals only the old entity, and updates the new entity and then the old one,
	 * both with chave required. Any other operation value checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_hor_padrao_extras entidadeVelha, Ly_hor_padrao_extras entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is checked after the new one, so when both are incomplete the error
			// reported concerns the new entity's field.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
	}

	/**
	 * A removal fails when the old entity has no PK or the repository cannot find it. For an
	 * update the lookup runs only when the new entity has a PK, so a null PK there skips it;
	 * inserts are not checked by this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_hor_padrao_extras entidadeVelha, Ly_hor_padrao_extras entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_hor_padrao_extras.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.horpadraoextras.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_hor_padrao_extras.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro.horpadraoextras.nao.cadastrado"));
		}		
	}

	/**
	 * Requires the hor_padrao, aula and dia_semana of an inserted or updated row to match a row in
	 * LY_HOR_PADRAO; removals are not checked.
	 */
	protected void validarForeignKeyFkHorPadHorPadEx(Ly_hor_padrao_extras entidadeVelha, Ly_hor_padrao_extras entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {		
			// With any of the three parts null there is nothing to match, so the lookup is
			// skipped; rejecting missing values is left to validarNull.
			if (entidadeNova.getHor_padrao() == null
					|| entidadeNova.getAula() == null
					|| entidadeNova.getDia_semana() == null)
				return;
			// On update an unchanged trio is not looked up again. equals is called on the new
			// values, which are non-null here, so a null old value just makes the comparison false
			// and forces the lookup.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getHor_padrao().equals(entidadeVelha.getHor_padrao()) &&
					entidadeNova.getAula().equals(entidadeVelha.getAula()) &&
					entidadeNova.getDia_semana().equals(entidadeVelha.getDia_semana()))
					return;
			}
        	// The values go in as named parameters rather than into the SQL text, and SELECT
        	// DISTINCT 1 only has to show whether at least one row matches.
        	StringBuilder query = new StringBuilder();
        	query.append(" SELECT DISTINCT 1 FROM LY_HOR_PADRAO WHERE ");
        	query.append(" LY_HOR_PADRAO.HOR_PADRAO = :hor_padrao ");
        	query.append(" AND ");
        	query.append(" LY_HOR_PADRAO.AULA = :aula ");
        	query.append(" AND ");
        	query.append(" LY_HOR_PADRAO.DIA_SEMANA = :dia_semana ");
        	Map<String, Object> params = new HashMap<String, Object>();
        	params.put("hor_padrao", entidadeNova.getHor_padrao());
        	params.put("aula", entidadeNova.getAula());
        	params.put("dia_semana", entidadeNova.getDia_semana());
			// The error key is built from the operation's lowercased name; it matches one of the
			// two keys in getErrorMessage only when that name reads insercao or alteracao,
			// otherwise the raw key becomes the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_hor_padrao_extras.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.horpadrao.associado.a.horpadraoextras"));
		}		
	}

	@Override
	protected void validarForeignKey(Ly_hor_padrao_extras entidadeVelha, Ly_hor_padrao_extras entidadeNova, OperacaoDAO operacao) {
		// Runs the only foreign-key check defined for this table.
		validarForeignKeyFkHorPadHorPadEx(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_HOR_PADRAO_EXTRAS for the entity, if the database has it, and returns the
	 * error text from parameter 1. Unlike executePoI, each column parameter is both input and
	 * output, and the values the procedure returns replace the entity's fields, so the procedure
	 * can rewrite them.
	 */
	@Override
	protected String executePrI(Ly_hor_padrao_extras entidade) {
		// A null return here means the procedure is absent, while the procedure's own result may
		// be null or a message.
		if (!existeEP("a_APrI_LY_HOR_PADRAO_EXTRAS"))
			return null;
		// The connection comes from the repository; try-with-resources below closes only the
		// CallableStatement.
		java.sql.Connection conn = getRepositorio().getConnection();
		
    	
    	String erro = "";
    	
    	// The six placeholders are the error output followed by the five columns in the same order
    	// as getDefinicaoColunas.
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HOR_PADRAO_EXTRAS(?,?,?,?,?,?)}")) {
    
		    // Parameter 1 goes in as NULL and is registered as output, so the procedure starts
		    // with no error and can write one back.
		    stmt.setString(1,null);
		
			stmt.setString(2, entidade.getHor_padrao());
			// Boxed numbers are sent as a BigDecimal built from their primitive value, so
			// dia_semana 3 becomes BigDecimal 3; a null field is bound as SQL NULL instead of
			// being converted.
			stmt.setBigDecimal(3, (entidade.getDia_semana() != null) ? new java.math.BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAula() != null) ? new java.math.BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave().longValue()) : null);
			// The date is rebuilt as a Timestamp from its millisecond value, which keeps the time
			// of day.
			stmt.setTimestamp(6, (entidade.getDt_aula() != null) ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
		    stmt.execute();
		    erro = stmt.getString(1);
		
			// These reads run after execute and take whatever the procedure left in the in/out
			// parameters, even when parameter 1 holds an error.
			entidade.setHor_padrao(stmt.getString(2));
			// getByte and getShort return 0 for an SQL NULL, so a NULL dia_semana or aula lands in
			// the entity as 0. A null CHAVE stays null, for the database to number.
			entidade.setDia_semana(stmt.getByte(3));
			entidade.setAula(stmt.getShort(4));
			// getObject is checked first because getLong would turn an SQL NULL into 0.
			entidade.setChave(stmt.getObject(5) == null ? null : stmt.getLong(5));
			entidade.setDt_aula(stmt.getTimestamp(6));
		    return erro;
    	} catch (SQLException e) {
    		// Both branches wrap the driver message the same way, so the error code does not
    		// change which exception is thrown.
    		if (e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
	}

	/**
	 * Binds the same six parameters as executePrI, but only parameter 1 is an output, so the
	 * entity is left as it was and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_hor_padrao_extras entidade) {
		if (!existeEP("a_APoI_LY_HOR_PADRAO_EXTRAS"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
    	
    	String erro = "";
    	
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HOR_PADRAO_EXTRAS(?,?,?,?,?,?)}")) {
    
		    stmt.setString(1,null);
		
			stmt.setString(2, entidade.getHor_padrao());
			stmt.setBigDecimal(3, (entidade.getDia_semana() != null) ? new java.math.BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAula() != null) ? new java.math.BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setTimestamp(6, (entidade.getDt_aula() != null) ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		    stmt.execute();
		    erro = stmt.getString(1);
		    return erro;
    	} catch (SQLException e) {
    		if (e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
	}

	/**
	 * Sends the old entity in parameters 2 to 6 and the new one in 7 to 11, eleven in all with the
	 * error output, even though the method takes the new entity first. Only the new-entity
	 * parameters are in/out and their returned values overwrite entidadeNova; entidadeVelha is not
	 * changed.
	 */
	@Override
	protected String executePrU(Ly_hor_padrao_extras entidadeNova, Ly_hor_padrao_extras entidadeVelha) {
		if (!existeEP("a_APrU_LY_HOR_PADRAO_EXTRAS"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
    	
    	String erro = "";
    	
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HOR_PADRAO_EXTRAS(?,?,?,?,?,?,?,?,?,?,?)}")) {
    
		    stmt.setString(1,null);
		
			stmt.setString(2, entidadeVelha.getHor_padrao());
			stmt.setBigDecimal(3, (entidadeVelha.getDia_semana() != null) ? new java.math.BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, (entidadeVelha.getAula() != null) ? new java.math.BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setBigDecimal(5, (entidadeVelha.getChave() != null) ? new java.math.BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setTimestamp(6, (entidadeVelha.getDt_aula() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_aula().getTime()) : null);
			stmt.setString(7, entidadeNova.getHor_padrao());
			stmt.setBigDecimal(8, (entidadeNova.getDia_semana() != null) ? new java.math.BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(9, (entidadeNova.getAula() != null) ? new java.math.BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setBigDecimal(10, (entidadeNova.getChave() != null) ? new java.math.BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setTimestamp(11, (entidadeNova.getDt_aula() != null) ? new java.sql.Timestamp(entidadeNova.getDt_aula().getTime()) : null);
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
		    stmt.execute();
		    erro = stmt.getString(1);
		
			entidadeNova.setHor_padrao(stmt.getString(7));
			entidadeNova.setDia_semana(stmt.getByte(8));
			entidadeNova.setAula(stmt.getShort(9));
			// chave is read with getLong, which yields 0 for an SQL NULL.
			entidadeNova.setChave(stmt.getLong(10));
			entidadeNova.setDt_aula(stmt.getTimestamp(11));
		    return erro;
    	} catch (SQLException e) {
    		if (e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
	}

	/**
	 * Binds the old and new entities exactly as executePrU does, but registers only the error
	 * output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_hor_padrao_extras entidadeNova, Ly_hor_padrao_extras entidadeVelha) {
		if (!existeEP("a_APoU_LY_HOR_PADRAO_EXTRAS"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
    	
    	String erro = "";
    	
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HOR_PADRAO_EXTRAS(?,?,?,?,?,?,?,?,?,?,?)}")) {
    
		    stmt.setString(1,null);
		
			stmt.setString(2, entidadeVelha.getHor_padrao());
			stmt.setBigDecimal(3, (entidadeVelha.getDia_semana() != null) ? new java.math.BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, (entidadeVelha.getAula() != null) ? new java.math.BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setBigDecimal(5, (entidadeVelha.getChave() != null) ? new java.math.BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setTimestamp(6, (entidadeVelha.getDt_aula() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_aula().getTime()) : null);
			stmt.setString(7, entidadeNova.getHor_padrao());
			stmt.setBigDecimal(8, (entidadeNova.getDia_semana() != null) ? new java.math.BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(9, (entidadeNova.getAula() != null) ? new java.math.BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setBigDecimal(10, (entidadeNova.getChave() != null) ? new java.math.BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setTimestamp(11, (entidadeNova.getDt_aula() != null) ? new java.sql.Timestamp(entidadeNova.getDt_aula().getTime()) : null);
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		    stmt.execute();
		    erro = stmt.getString(1);
		    return erro;
    	} catch (SQLException e) {
    		if (e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
	}

	/**
	 * Follows executePrI for a_APrD_LY_HOR_PADRAO_EXTRAS: the five column parameters are in/out
	 * and the entity is overwritten with what the procedure returns, with chave read through
	 * getLong.
	 */
	@Override
	protected String executePrD(Ly_hor_padrao_extras entidade) {
		if (!existeEP("a_APrD_LY_HOR_PADRAO_EXTRAS"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
    	
    	String erro = "";
    	
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HOR_PADRAO_EXTRAS(?,?,?,?,?,?)}")) {
    
		    stmt.setString(1,null);
		
			stmt.setString(2, entidade.getHor_padrao());
			stmt.setBigDecimal(3, (entidade.getDia_semana() != null) ? new java.math.BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAula() != null) ? new java.math.BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setTimestamp(6, (entidade.getDt_aula() != null) ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
		    stmt.execute();
		    erro = stmt.getString(1);
		
			entidade.setHor_padrao(stmt.getString(2));
			entidade.setDia_semana(stmt.getByte(3));
			entidade.setAula(stmt.getShort(4));
			entidade.setChave(stmt.getLong(5));
			entidade.setDt_aula(stmt.getTimestamp(6));
		    return erro;
    	} catch (SQLException e) {
    		if (e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
	}

	/**
	 * Follows executePoI for a_APoD_LY_HOR_PADRAO_EXTRAS: only the error text comes back and the
	 * entity is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_hor_padrao_extras entidade) {
		if (!existeEP("a_APoD_LY_HOR_PADRAO_EXTRAS"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
    	
    	String erro = "";
    	
    	try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HOR_PADRAO_EXTRAS(?,?,?,?,?,?)}")) {
    
		    stmt.setString(1,null);
		
			stmt.setString(2, entidade.getHor_padrao());
			stmt.setBigDecimal(3, (entidade.getDia_semana() != null) ? new java.math.BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(4, (entidade.getAula() != null) ? new java.math.BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setBigDecimal(5, (entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setTimestamp(6, (entidade.getDt_aula() != null) ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		    stmt.execute();
		    erro = stmt.getString(1);
		    // The returned string is the procedure's own parameter 1, which may be null when the
		    // procedure writes no error.
		    return erro;
    	} catch (SQLException e) {
    		if (e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
	}

}
