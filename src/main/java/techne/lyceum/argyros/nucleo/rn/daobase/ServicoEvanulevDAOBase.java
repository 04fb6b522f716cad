/*
 * Validates and writes rows of table AY_EVANULEV, each holding a year (ORC_ANO) and two event
 * numbers (EVENTO_NUM and EVENTO_NUM_EVENTO_DE_ANULACAO). Before a write, validarCampos checks
 * that the fields are filled in and within size, validarPrimaryKey checks the key against the
 * repository, and validarForeignKey runs three existence queries against AY_EVENTO and
 * AY_ORCAMENTO. The execute hooks call a stored procedure for their operation only when existeEP
 * reports it, pass the three values, and return the procedure's first output parameter as a status
 * string. The Pr hooks also copy numeric outputs back into the entity, while the Po hooks read
 * only the status. Every error text comes from getErrorMessage.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_evanulev;

/**
 * Abstract base binding the generic ServicoDAO to Ay_evanulev. It keeps no state of its own, and
 * all repository access goes through getRepositorio().
 */
abstract public class ServicoEvanulevDAOBase extends ServicoDAO<Ay_evanulev> {

	public String getTabela() {
		return "AY_EVANULEV";
	}

	/**
	 * Builds a new list on each call describing the three columns in table order. Each entry has a
	 * name, the type "numeric" and a size: 4 for ORC_ANO and 6 for each event number. Since
	 * nothing is cached, a caller may change the returned list without affecting later calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
		
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna", "EVENTO_NUM");
		evento_num.put("tipoColuna", "numeric");
		evento_num.put("tamanhoColuna", 6);
		listaColunas.add(evento_num);
		
		DataMap evento_num_evento_de_anulacao = new DataMap();
		evento_num_evento_de_anulacao.put("nomeColuna", "EVENTO_NUM_EVENTO_DE_ANULACAO");
		evento_num_evento_de_anulacao.put("tipoColuna", "numeric");
		evento_num_evento_de_anulacao.put("tamanhoColuna", 6);
		listaColunas.add(evento_num_evento_de_anulacao);
		
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation and returns it when the lookup result differs from the key itself. If the lookup
	 * gives back the key unchanged, it returns the built-in Portuguese default instead. For
	 * example, when the key "...campo.orc_ano.nao.informado" has no translation, the result is
	 * "Campo orc_ano não informado.". Any key not listed here is returned as it is.
	 */
	public String getErrorMessage(String chave) {

		if(chave.equals("lyceum.ay_evanulev.cadastro.campo.orc_ano.nao.informado")) {
			// An answer equal to the key is the signal that no translation exists. The lookup
			// therefore runs twice: once to compare and once to return.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo orc_ano não informado.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo orc_ano não permitido.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.campo.evento_num.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo evento_num não informado.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.tamanho.campo.evento_num.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo evento_num não permitido.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.campo.evento_num_evento_de_anulacao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo evento_num_evento_de_anulacao não informado.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.tamanho.campo.evento_num_evento_de_anulacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo evento_num_evento_de_anulacao não permitido.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.evanulev.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Evanulev não cadastrado.";
		}
		if(chave.equals("lyceum.ay_evanulev.cadastro.evanulev.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Evanulev já cadastrado.";
		}

		// The foreign-key checks build these keys at run time from the lowercased operation name.
		// A key matches here only when that name lowercases to "insercao" or "alteracao". Any
		// other operation yields a key that falls through to the final return.
		if(chave.equals("lyceum.ay_evanulev.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evanulev")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Evento associado a Evanulev.";
		}
		if(chave.equals("lyceum.ay_evanulev.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evanulev")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Evento associado a Evanulev.";
		}

		if(chave.equals("lyceum.ay_evanulev.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evanulev")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Evento associado a Evanulev.";
		}
		if(chave.equals("lyceum.ay_evanulev.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evanulev")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Evento associado a Evanulev.";
		}

		// These are the budget keys, built the same way by validarForeignKeyEvaevOrcFk.
		if(chave.equals("lyceum.ay_evanulev.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.evanulev")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Orcamento associado a Evanulev.";
		}
		if(chave.equals("lyceum.ay_evanulev.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.evanulev")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Orcamento associado a Evanulev.";
		}

		// An unknown key is passed through as it is, so the caller's exception message is the raw
		// key.
		return chave;
	}

	/**
	 * Checks the three fields in a fixed order with Validacoes.ehNullOuVazio. It throws at the
	 * first empty one, so when several are missing only the year's message appears. The
	 * validaIdentity flag does not change which checks run.
	 */
	protected void validarNull(Ay_evanulev entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.campo.orc_ano.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEvento_num())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.campo.evento_num.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEvento_num_evento_de_anulacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.campo.evento_num_evento_de_anulacao.nao.informado"));
		}
	}

	/**
	 * Measures the decimal string of the year. For example, 2024 gives "2024" (length 4) and
	 * passes, while 20245 gives length 5 and throws. A null year is skipped here, because
	 * validarNull reports that case.
	 */
	protected void validarTamanhoCampos(Ay_evanulev entidade) {
		if ((entidade.getOrc_ano() != null) && (entidade.getOrc_ano().toString().length() > 4)) {
			throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}
	}

	/**
	 * Insertion validates only the new entity and removal only the old one. Update validates the
	 * new entity before the old, so a fault in the new values is the one reported. Any other
	 * operation value is not checked here.
	 */
	@Override
	protected void validarCampos(Ay_evanulev entidadeVelha, Ay_evanulev entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * The three operations use different null rules. Removal requires the old key to be present
	 * and stored. Update and insertion check only when the new key is non-null: update rejects a
	 * key that is not stored, and insertion rejects one that already is. A null key therefore
	 * passes both of those.
	 */
	@Override
	protected void validarPrimaryKey(Ay_evanulev entidadeVelha, Ay_evanulev entidadeNova, OperacaoDAO operacao) {		
		if(operacao == OperacaoDAO.REMOCAO) {
			if((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ay_evanulev.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.evanulev.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ay_evanulev.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.evanulev.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ay_evanulev.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ay_evanulev.cadastro.evanulev.ja.cadastrado"));
			}
		}
	}

	/**
	 * Verifies that the cancelling event exists in AY_EVENTO for the same year. It runs only for
	 * insertion and update, and only when both the cancelling event number and the year are
	 * non-null. A missing value is left to validarNull.
	 */
	protected void validarForeignKeyEvaevEventoEventoDeAnulaca(Ay_evanulev entidadeVelha, Ay_evanulev entidadeNova, OperacaoDAO operacao) {
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getEvento_num_evento_de_anulacao() != null) { 
				if (entidadeNova.getOrc_ano() != null) { 
					// On update the lookup is skipped only when both the cancelling event number
					// and the year are unchanged. If either of them changed, the query runs
					// against the new values.
					if ((operacao == OperacaoDAO.ALTERACAO) && 
						(entidadeNova.getEvento_num_evento_de_anulacao().equals(entidadeVelha.getEvento_num_evento_de_anulacao())) && 
						(entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
						return;
					}
					// Named parameters :evento_num_evento_de_anulacao and :orc_ano are bound from
					// the map built next, so the map keys must match these names exactly.
					String query = 
						" SELECT DISTINCT 1 " + 
						" FROM AY_EVENTO " + 
						" WHERE  AY_EVENTO.NUM = :evento_num_evento_de_anulacao " + 
						" AND  AY_EVENTO.ORC_ANO = :orc_ano ";
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("evento_num_evento_de_anulacao", entidadeNova.getEvento_num_evento_de_anulacao());
					params.put("orc_ano", entidadeNova.getOrc_ano());
					// The key is spliced together with the lowercased operation name. If toString
					// gives "INSERCAO", the key becomes
					// "lyceum.ay_evanulev.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evanulev",
					// which getErrorMessage knows.
					if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
						String mensagemErro = getErrorMessage(
							"lyceum.ay_evanulev.cadastro." + 
							operacao.toString().toLowerCase() + 
							".nao.permitida.nao.existe.evento.associado.a.evanulev"
						);
						throw new LyceumException(mensagemErro);
					}
				}
			}
		}
	}

	/**
	 * Same existence check as the cancelling-event rule, but for EVENTO_NUM. It builds the same
	 * message key, so the text does not say which of the two event references failed.
	 */
	protected void validarForeignKeyEvaevEventoFk(Ay_evanulev entidadeVelha, Ay_evanulev entidadeNova, OperacaoDAO operacao) {
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getEvento_num() != null) { 
				if (entidadeNova.getOrc_ano() != null) { 
					// On update the lookup is skipped only when both the event number and the year
					// are unchanged. A change to just one of them is checked.
					if ((operacao == OperacaoDAO.ALTERACAO) && 
						(entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num())) && 
						(entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
						return;
					}
					// The query differs from the cancelling-event query only in the bound
					// parameter name :evento_num.
					String query = 
						" SELECT DISTINCT 1 " + 
						" FROM AY_EVENTO " + 
						" WHERE  AY_EVENTO.NUM = :evento_num " + 
						" AND  AY_EVENTO.ORC_ANO = :orc_ano ";
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("evento_num", entidadeNova.getEvento_num());
					params.put("orc_ano", entidadeNova.getOrc_ano());
					if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
						String mensagemErro = getErrorMessage(
							"lyceum.ay_evanulev.cadastro." + 
							operacao.toString().toLowerCase() + 
							".nao.permitida.nao.existe.evento.associado.a.evanulev"
						);
						throw new LyceumException(mensagemErro);
					}
				}
			}
		}
	}

	/**
	 * Verifies that the year exists in AY_ORCAMENTO. It runs for insertion and update whenever the
	 * new year is non-null, whatever the event numbers are.
	 */
	protected void validarForeignKeyEvaevOrcFk(Ay_evanulev entidadeVelha, Ay_evanulev entidadeNova, OperacaoDAO operacao) {
		if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getOrc_ano() != null) { 
				// On update an unchanged year skips the budget lookup. A changed year is looked up.
				if ((operacao == OperacaoDAO.ALTERACAO) && 
					(entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
					return;
				}
				String query = 
					" SELECT DISTINCT 1 " + 
					" FROM AY_ORCAMENTO " + 
					" WHERE  AY_ORCAMENTO.ANO = :orc_ano ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("orc_ano", entidadeNova.getOrc_ano());
				// A missing budget builds a key ending in "orcamento.associado.a.evanulev", which
				// getErrorMessage maps to the budget message.
				if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
					String mensagemErro = getErrorMessage(
						"lyceum.ay_evanulev.cadastro." + 
						operacao.toString().toLowerCase() + 
						".nao.permitida.nao.existe.orcamento.associado.a.evanulev"
					);
					throw new LyceumException(mensagemErro);
				}
			}
		}
	}

	/**
	 * Runs the cancelling-event, event and budget checks in that order. The first failure throws,
	 * so the later checks do not run.
	 */
	@Override
	protected void validarForeignKey(Ay_evanulev entidadeVelha, Ay_evanulev entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyEvaevEventoEventoDeAnulaca(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvaevEventoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvaevOrcFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when the procedure is not present. Otherwise
	 * parameter 1 carries the status text out, and parameters 2 to 4 carry the year and the two
	 * event numbers both in and out.
	 */
	@Override
	protected String executePrI(Ay_evanulev entidade) {
		if (!existeEP("a_APrI_AY_EVANULEV")) {
			return null;
		}
		// The connection comes from the repository and is not closed here. Try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// JDBC escape syntax that expands to "{call a_APrI_AY_EVANULEV(?,?,?,?)}". The number of
		// placeholders must match the parameters set below.
		try (CallableStatement stmt = conn.prepareCall("{call" + " a_APrI_AY_EVANULEV" + "(?,?,?,?)}")) {
			// Parameter 1 is sent as SQL NULL and is read back only as output.
			stmt.setString(1, null);
			// The year is narrowed through shortValue before the BigDecimal is built, and a null
			// year is sent as SQL NULL.
			stmt.setBigDecimal(2, 
				(entidade.getOrc_ano() != null ? 
				new BigDecimal(entidade.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(3, 
				(entidade.getEvento_num() != null ? 
				new BigDecimal(entidade.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(4, 
				(entidade.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidade.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			// Registering parameters that were already set turns 2 to 4 into input-output
			// parameters, so the procedure can rewrite them.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// JDBC getShort and getInt return 0 for SQL NULL. An output the procedure leaves null
			// therefore becomes 0 in the entity, not null.
			entidade.setOrc_ano(stmt.getShort(2));
			entidade.setEvento_num(stmt.getInt(3));
			entidade.setEvento_num_evento_de_anulacao(stmt.getInt(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends the same three values as executePrI but registers only the status as output. The
	 * entity is not modified.
	 */
	@Override
	protected String executePoI(Ay_evanulev entidade) {
		if (!existeEP("a_APoI_AY_EVANULEV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call" + " a_APoI_AY_EVANULEV" + "(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
				(entidade.getOrc_ano() != null ? 
				new BigDecimal(entidade.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(3, 
				(entidade.getEvento_num() != null ? 
				new BigDecimal(entidade.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(4, 
				(entidade.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidade.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses seven parameters. Parameter 1 is the status, 2 to 4 are the old values (input only),
	 * and 5 to 7 are the new values (input and output). The method receives the new entity first,
	 * but the SQL call lists the old values first.
	 */
	@Override
	protected String executePrU(Ay_evanulev entidadeNova, Ay_evanulev entidadeVelha) {
		if (!existeEP("a_APrU_AY_EVANULEV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call" + " a_APrU_AY_EVANULEV" + "(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
				(entidadeVelha.getOrc_ano() != null ? 
				new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(3, 
				(entidadeVelha.getEvento_num() != null ? 
				new BigDecimal(entidadeVelha.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(4, 
				(entidadeVelha.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidadeVelha.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.setBigDecimal(5, 
				(entidadeNova.getOrc_ano() != null ? 
				new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(6, 
				(entidadeNova.getEvento_num() != null ? 
				new BigDecimal(entidadeNova.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(7, 
				(entidadeNova.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidadeNova.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value slots are registered as outputs, so the procedure can adjust the
			// values being written but not the old row.
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The outputs are copied into entidadeNova, with SQL NULL read as 0 as in the
			// insertion hook.
			entidadeNova.setOrc_ano(stmt.getShort(5));
			entidadeNova.setEvento_num(stmt.getInt(6));
			entidadeNova.setEvento_num_evento_de_anulacao(stmt.getInt(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses the same seven-parameter layout as executePrU, but reads back only the status. Neither
	 * entity is modified.
	 */
	@Override
	protected String executePoU(Ay_evanulev entidadeNova, Ay_evanulev entidadeVelha) {
		if (!existeEP("a_APoU_AY_EVANULEV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call" + " a_APoU_AY_EVANULEV" + "(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
				(entidadeVelha.getOrc_ano() != null ? 
				new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(3, 
				(entidadeVelha.getEvento_num() != null ? 
				new BigDecimal(entidadeVelha.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(4, 
				(entidadeVelha.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidadeVelha.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.setBigDecimal(5, 
				(entidadeNova.getOrc_ano() != null ? 
				new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(6, 
				(entidadeNova.getEvento_num() != null ? 
				new BigDecimal(entidadeNova.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(7, 
				(entidadeNova.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidadeNova.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePrI for deletion. The three values go in and out, and the outputs are copied
	 * back into the given entity.
	 */
	@Override
	protected String executePrD(Ay_evanulev entidade) {
		if (!existeEP("a_APrD_AY_EVANULEV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call" + " a_APrD_AY_EVANULEV" + "(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
				(entidade.getOrc_ano() != null ? 
				new BigDecimal(entidade.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(3, 
				(entidade.getEvento_num() != null ? 
				new BigDecimal(entidade.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(4, 
				(entidade.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidade.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setOrc_ano(stmt.getShort(2));
			entidade.setEvento_num(stmt.getInt(3));
			entidade.setEvento_num_evento_de_anulacao(stmt.getInt(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePoI for deletion. It returns only the status string and leaves the entity
	 * unchanged.
	 */
	@Override
	protected String executePoD(Ay_evanulev entidade) {
		if (!existeEP("a_APoD_AY_EVANULEV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call" + " a_APoD_AY_EVANULEV" + "(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
				(entidade.getOrc_ano() != null ? 
				new BigDecimal(entidade.getOrc_ano().shortValue()) : null)
			);
			stmt.setBigDecimal(3, 
				(entidade.getEvento_num() != null ? 
				new BigDecimal(entidade.getEvento_num().intValue()) : null)
			);
			stmt.setBigDecimal(4, 
				(entidade.getEvento_num_evento_de_anulacao() != null ? 
				new BigDecimal(entidade.getEvento_num_evento_de_anulacao().intValue()) : null)
			);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
