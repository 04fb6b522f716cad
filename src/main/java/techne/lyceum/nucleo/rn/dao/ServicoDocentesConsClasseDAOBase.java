/*
 * Base DAO service for LY_DOCENTES_CONS_CLASSE rows, each holding an ID_CONSELHO_CLASSE and a
 * NUM_FUNC. It describes the two columns and resolves message keys to text, preferring
 * MensagemLyceum entries over built-in Portuguese fallbacks. The overridden hooks check a row
 * before insert, update or removal: required fields, field length, primary-key existence, and
 * matching rows in LY_CONSELHO_CLASSE and LY_DOCENTE. They also call optional stored procedures
 * before and after each of those operations. Every execute hook first asks existeEP whether its
 * procedure exists and returns null when it does not.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_docentes_cons_classe;

public abstract class ServicoDocentesConsClasseDAOBase extends ServicoDAO<Ly_docentes_cons_classe> {

	/**
	 * Table name that this service reads and writes.
	 */
	public String getTabela() {
		return "LY_DOCENTES_CONS_CLASSE";
	}

	/**
	 * Builds a new list on each call, with ID_CONSELHO_CLASSE first and NUM_FUNC second. Each
	 * column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna keys; the size 15 matches
	 * the length limit enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_conselho_classe = new DataMap();
		id_conselho_classe.put("nomeColuna", "ID_CONSELHO_CLASSE");
		id_conselho_classe.put("tipoColuna", "T_NUMERO_GRANDE");
		id_conselho_classe.put("tamanhoColuna", 15);
		
		listaColunas.add(id_conselho_classe );
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		
		listaColunas.add(num_func );
		return listaColunas;
	}

	/**
	 * For each known key, returns the MensagemLyceum text when the lookup differs from the key
	 * itself, otherwise a fixed Portuguese fallback. A lookup that returns the key is treated as
	 * having no entry. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.campo.id_conselho_classe.nao.informado")) {

			// On success the lookup runs twice, once to compare and once to return.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Campo id_conselho_classe não informado.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.tamanho.campo.id_conselho_classe.nao.permitido")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Tamanho do campo id_conselho_classe não permitido.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.campo.num_func.nao.informado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Campo num_func não informado.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.tamanho.campo.num_func.nao.permitido")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Tamanho do campo num_func não permitido.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.docentesconsclasse.nao.cadastrado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("DocentesConsClasse não cadastrado.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.docentesconsclasse.ja.cadastrado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("DocentesConsClasse já cadastrado.");
		}

		// The insercao and alteracao keys are built at run time by the foreign-key validators from
		// the lowercased OperacaoDAO name. These branches match only when that name lowercases to
		// exactly these words.
		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.insercao.nao.permitida.nao.existe.conselhoclasse.associado.a.docentesconsclasse")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Inserção não permitida: não existe ConselhoClasse associado a DocentesConsClasse.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.alteracao.nao.permitida.nao.existe.conselhoclasse.associado.a.docentesconsclasse")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Alteração não permitida: não existe ConselhoClasse associado a DocentesConsClasse.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docentesconsclasse")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Inserção não permitida: não existe Docente associado a DocentesConsClasse.");
		}

		if (chave.equals("lyceum.ly_docentes_cons_classe.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docentesconsclasse")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return("Alteração não permitida: não existe Docente associado a DocentesConsClasse.");
		}
		// Keys not listed above come back unchanged, so the caller's exception message is the raw
		// key.
		return chave;
	}

	/**
	 * Missing id_conselho_classe is reported before missing num_func, so only the first failure
	 * surfaces. The check uses ehNullOuVazio rather than a plain null test.
	 */
	protected void validarNull(Ly_docentes_cons_classe entidade,
			boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getId_conselho_classe())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.campo.id_conselho_classe.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.campo.num_func.nao.informado"));
		}

	}

	/**
	 * Limits the decimal string form of each value to 15 characters. For example, 123456789012345
	 * has 15 characters and passes, while 1234567890123456 has 16 and throws. A minus sign counts
	 * toward the length. Null values skip this check, since validarNull handles them.
	 */
	protected void validarTamanhoCampos(Ly_docentes_cons_classe entidade) {

		if ((entidade.getId_conselho_classe() != null)
				&& (entidade.getId_conselho_classe().toString().length() > 15)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.tamanho.campo.id_conselho_classe.nao.permitido"));
		}

		if ((entidade.getNum_func() != null)
				&& (entidade.getNum_func().toString().length() > 15)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.tamanho.campo.num_func.nao.permitido"));
		}

	}

	/**
	 * Insert checks only the new row and removal only the old row. Update checks the new row
	 * first, so its errors win over those of the old row. Any other operation passes without
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_docentes_cons_classe entidadeVelha,
			Ly_docentes_cons_classe entidadeNova, OperacaoDAO operacao) {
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
	 * The three cases differ. Removal fails when the old PK is null or absent. Update fails only
	 * when the new PK is non-null and absent, so a null PK passes. Insert fails when the new PK is
	 * non-null and already present.
	 */
	@Override
	protected void validarPrimaryKey(Ly_docentes_cons_classe entidadeVelha,
			Ly_docentes_cons_classe entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| !(getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_docentes_cons_classe.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.docentesconsclasse.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			
			if ((entidadeNova.getPK() != null) && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_docentes_cons_classe.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.docentesconsclasse.nao.cadastrado"));				
			}
			
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& (getRepositorio().existePK(entidadeNova.getPK(),
							Ly_docentes_cons_classe.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro.docentesconsclasse.ja.cadastrado"));				
			}
		}		
	}

	
	/**
	 * Requires a LY_CONSELHO_CLASSE row for the new id on insert or update. A null id skips the
	 * check. On update, an unchanged id skips the query: from 7 to 7 runs no query, while from 7
	 * to 8 queries for 8. Removal is never checked here.
	 */
	protected void validarForeignKeyFkDocConsClasseCons(
			Ly_docentes_cons_classe entidadeVelha,
			Ly_docentes_cons_classe entidadeNova, OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			
			if (entidadeNova.getId_conselho_classe() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getId_conselho_classe().equals(entidadeVelha.getId_conselho_classe())) {
					return;
				}
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE " + " LY_CONSELHO_CLASSE.ID_CONSELHO_CLASSE = :id_conselho_classe ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_conselho_classe", entidadeNova.getId_conselho_classe());

			// The query is named-parameter SQL run by the repository; any returned row counts as a
			// match. The message key uses the operation name, so insert and update produce
			// different texts.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.conselhoclasse.associado.a.docentesconsclasse"));
			}
		}	
	}
	/**
	 * Same rule as the conselho check, applied to NUM_FUNC against LY_DOCENTE. Null values skip
	 * the check, and an unchanged value on update skips the query.
	 */
	protected void validarForeignKeyFkDocConsClasseDoc(
			Ly_docentes_cons_classe entidadeVelha,
			Ly_docentes_cons_classe entidadeNova, OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			
			if (entidadeNova.getNum_func() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
					return;
				}
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE " + " LY_DOCENTE.NUM_FUNC = :num_func ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func", entidadeNova.getNum_func());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_docentes_cons_classe.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.docente.associado.a.docentesconsclasse"));
			}
		}	
	}

	/**
	 * Checks the conselho first, so when both references are missing only the conselho message is
	 * raised.
	 */
	@Override
	protected void validarForeignKey(Ly_docentes_cons_classe entidadeVelha,
			Ly_docentes_cons_classe entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkDocConsClasseCons(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkDocConsClasseDoc(entidadeVelha, entidadeNova, operacao);
	}

	
	/**
	 * Calls the pre-insert procedure with the error text as an out parameter in position 1 and
	 * both key values as in/out parameters in positions 2 and 3. The returned values are copied
	 * back into the entity, so the procedure can change the row before it is inserted. Returns the
	 * procedure's error text. Only the statement is closed by try-with-resources; the connection
	 * is left open.
	 */
	@Override
	protected String executePrI(Ly_docentes_cons_classe entidade) {
		
		if (!existeEP("a_APrI_LY_DOCENTES_CONS_CLASSE")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_DOCENTES_CONS_CLASSE(?,?,?)}")) {

			stmt.setString(1,
					null);
			// Each Long is passed as a BigDecimal built from its long value; a null field is sent
			// as SQL NULL.
			stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null ? new BigDecimal(
							entidade.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(3, (entidade.getNum_func() != null ? new BigDecimal(
							entidade.getNum_func().longValue()) : null));

			// Registering positions 2 and 3 after setting them makes them in/out, which the reads
			// at 309–310 rely on.
			stmt.registerOutParameter(1, Types.VARCHAR);					
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			
			stmt.execute();

			erro = stmt.getString(1);
			entidade.setId_conselho_classe(stmt.getLong(2));			
			entidade.setNum_func(stmt.getLong(3));			
			
			return erro;
		} catch (java.sql.SQLException e) {
			// Both branches do the same thing: any SQLException is rethrown as
			// TechneApplicationException carrying only its message, so the error code and cause
			// are dropped.
			if (e.getErrorCode() > 50000) {				
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
						
		}
	}

	/**
	 * Post-insert call with the same inputs as executePrI. Only the error text in position 1 is an
	 * out parameter, so the entity is not modified.
	 */
	@Override
	protected String executePoI(Ly_docentes_cons_classe entidade) {
		
		if (!existeEP("a_APoI_LY_DOCENTES_CONS_CLASSE")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_DOCENTES_CONS_CLASSE(?,?,?)}")) {

			stmt.setString(1,
					null);
			stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null ? new BigDecimal(
							entidade.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(3, (entidade.getNum_func() != null ? new BigDecimal(
							entidade.getNum_func().longValue()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);					
			
			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {				
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
						
		}		
	}

	/**
	 * The method takes the new entity first, but the procedure receives old values in positions
	 * 2–3 and new values in positions 4–5. Only positions 4 and 5 are in/out, so outputs are
	 * written back into entidadeNova alone and entidadeVelha stays as passed.
	 */
	@Override
	protected String executePrU(Ly_docentes_cons_classe entidadeNova, Ly_docentes_cons_classe entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_DOCENTES_CONS_CLASSE")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_DOCENTES_CONS_CLASSE(?,?,?,?,?)}")) {
			
			
			//Valor Velho
			stmt.setString(1,
					null);
			// Old values are sent as inputs only and are never read back.
			stmt.setBigDecimal(2, (entidadeVelha.getId_conselho_classe() != null ? new BigDecimal(
							entidadeVelha.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getNum_func() != null ? new BigDecimal(
							entidadeVelha.getNum_func().longValue()) : null));

			//Valor Novo
			stmt.setBigDecimal(4, (entidadeNova.getId_conselho_classe() != null ? new BigDecimal(
							entidadeNova.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(5, (entidadeNova.getNum_func() != null ? new BigDecimal(
							entidadeNova.getNum_func().longValue()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);					
			
			//Valor Novo - Tratativa Proc Alteração deve chamar o set de novo para atualizar o objeto de fato
			stmt.registerOutParameter(4, Types.NUMERIC);
			// Position 5 must be registered here for the read of NUM_FUNC into entidadeNova at 398
			// to work.
			stmt.registerOutParameter(5, Types.NUMERIC);
			
			stmt.execute();

			erro = stmt.getString(1);
			
			//Valor Novo - Tratativa Proc Alteração deve chamar o set de novo para atualizar o objeto de fato
			entidadeNova.setId_conselho_classe(stmt.getLong(4));			
			entidadeNova.setNum_func(stmt.getLong(5));			
			
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {				
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
						
		}
	}

	/**
	 * Post-update call with the same parameter layout as executePrU. Only the error text is read
	 * back; neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_docentes_cons_classe entidadeNova, Ly_docentes_cons_classe entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_DOCENTES_CONS_CLASSE")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_DOCENTES_CONS_CLASSE(?,?,?,?,?)}")) {
			
			
			//Valor Velho
			stmt.setString(1,
					null);
			stmt.setBigDecimal(2, (entidadeVelha.getId_conselho_classe() != null ? new BigDecimal(
							entidadeVelha.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getNum_func() != null ? new BigDecimal(
							entidadeVelha.getNum_func().longValue()) : null));

			//Valor Novo
			stmt.setBigDecimal(4, (entidadeNova.getId_conselho_classe() != null ? new BigDecimal(
							entidadeNova.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(5, (entidadeNova.getNum_func() != null ? new BigDecimal(
							entidadeNova.getNum_func().longValue()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);					
			
			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {				
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
						
		}	
	}

	/**
	 * Pre-delete call in the same form as executePrI. The key values it returns are written into
	 * the entity, which may change the row identified for removal.
	 */
	@Override
	protected String executePrD(Ly_docentes_cons_classe entidade) {
		
		if (!existeEP("a_APrD_LY_DOCENTES_CONS_CLASSE")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_DOCENTES_CONS_CLASSE(?,?,?)}")) {

			stmt.setString(1,
					null);
			stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null ? new BigDecimal(
							entidade.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(3, (entidade.getNum_func() != null ? new BigDecimal(
							entidade.getNum_func().longValue()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);					
			// Positions 2 and 3 become in/out so the reads at 480–481 can take the procedure's
			// values.
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);			
			stmt.execute();

			erro = stmt.getString(1);
			entidade.setId_conselho_classe(stmt.getLong(2));			
			entidade.setNum_func(stmt.getLong(3));
			
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {				
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
						
		}		
	}

	/**
	 * Post-delete call. Only the error text in position 1 is returned; the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoD(Ly_docentes_cons_classe entidade) {
		
		if (!existeEP("a_APoD_LY_DOCENTES_CONS_CLASSE")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_DOCENTES_CONS_CLASSE(?,?,?)}")) {

			stmt.setString(1,
					null);
			stmt.setBigDecimal(2, (entidade.getId_conselho_classe() != null ? new BigDecimal(
							entidade.getId_conselho_classe().longValue()) : null));
			stmt.setBigDecimal(3, (entidade.getNum_func() != null ? new BigDecimal(
							entidade.getNum_func().longValue()) : null));

			// Only position 1 is registered, so no key value can be read back from this call.
			stmt.registerOutParameter(1, Types.VARCHAR);					
			
			stmt.execute();

			erro = stmt.getString(1);
			
			return erro;
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {				
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
						
		}		
	}

}
