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
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;

public abstract class ServicoPatrocinadoresDAOBase extends ServicoDAO<Ly_patrocinadores> {

	public String getTabela() {
		return "LY_PATROCINADORES";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column with name, type and size. The
	 * sizes 15, 20, 2000 and 3 are the same limits that validarTamanhoCampos checks.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO_GRANDE");
		chave.put("tamanhoColuna", 15);
		listaColunas.add(chave);
		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		
		DataMap patrocinador = new DataMap();
		patrocinador.put("nomeColuna", "PATROCINADOR");
		patrocinador.put("tipoColuna", "T_ALFAEXTRALARGE");
		patrocinador.put("tamanhoColuna", 2000);
		listaColunas.add(patrocinador);
		
		DataMap num_meses = new DataMap();
		num_meses.put("nomeColuna", "NUM_MESES");
		num_meses.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_meses.put("tamanhoColuna", 3);
		listaColunas.add(num_meses);
		
		return listaColunas;
	}

	/**
	 * Each known key is first looked up through MensagemLyceum. A lookup that returns the key
	 * itself counts as not found, and the built-in Portuguese text is used instead. A key that
	 * matches none of the branches, including one built dynamically in
	 * validarForeignKeyFkLyPatrocLyAluno, is returned unchanged as the message.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_patrocinadores.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.campo.patrocinador.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo patrocinador n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.tamanho.campo.patrocinador.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo patrocinador n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.campo.num_meses.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo num_meses n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.tamanho.campo.num_meses.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_meses n\u00e3o permitido.";
			}
		}

		// Shared by the REMOCAO and ALTERACAO checks in validarPrimaryKey.
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.patrocinadores.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Patrocinadores n\u00e3o cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.patrocinadores.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Patrocinadores j\u00e1 cadastrado.";
			}
		}
		// These two keys match the string built at runtime from operacao in the foreign-key check,
		// so their spelling must stay in step with that builder.
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.patrocinadores")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a Patrocinadores.";
			}
		}
		if (chave.equals("lyceum.ly_patrocinadores.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.patrocinadores")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a Patrocinadores.";
			}
		}
		return chave;
	}

	/**
	 * validaIdentity controls only the chave check, so an insertion may arrive without a chave.
	 * aluno, patrocinador and num_meses are required in every case. The first missing field raises
	 * the exception, and the remaining fields are not checked.
	 */
	protected void validarNull(Ly_patrocinadores entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			if (validaIdentity) {
				throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.campo.chave.nao.informado"));
			}
		} 
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.campo.aluno.nao.informado"));
		} 
		if (Validacoes.ehNullOuVazio(entidade.getPatrocinador())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.campo.patrocinador.nao.informado"));
		} 
		// num_meses is a numeric value and is still passed through the same null-or-empty helper
		// used for the strings.
		if (Validacoes.ehNullOuVazio(entidade.getNum_meses())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.campo.num_meses.nao.informado"));
		} 
	}

	/**
	 * Numeric fields are measured by the length of their decimal text, so a minus sign counts as a
	 * character. For num_meses, 999 passes (3 characters), while 1000 and -100 fail (4
	 * characters). For chave, any value of 16 or more characters fails. Null fields are skipped
	 * here because validarNull covers them.
	 */
	protected void validarTamanhoCampos(Ly_patrocinadores entidade) {
	    if (entidade.getChave() != null && entidade.getChave().toString().length() > 15)
		throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.tamanho.campo.chave.nao.permitido"));
	    if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
		throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.tamanho.campo.aluno.nao.permitido"));
	    if (entidade.getPatrocinador() != null && entidade.getPatrocinador().length() > 2000)
		throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.tamanho.campo.patrocinador.nao.permitido"));
	    if (entidade.getNum_meses() != null && entidade.getNum_meses().toString().length() > 3)
		throw new LyceumException(getErrorMessage("lyceum.ly_patrocinadores.cadastro.tamanho.campo.num_meses.nao.permitido"));
	}

	@Override
	protected void validarCampos(Ly_patrocinadores entidadeVelha, Ly_patrocinadores entidadeNova, OperacaoDAO operacao) {

		// An insertion checks only the new entity, and a removal checks only the old one. An
		// update checks both, new first, so a fault in the new values is reported before one in
		// the old.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// A removal must carry a chave, which is why validaIdentity is true.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_patrocinadores entidadeVelha, Ly_patrocinadores entidadeNova, OperacaoDAO operacao) {
		// A removal fails when the old entity has no PK or the repository cannot find it. An
		// update fails only when the new PK is present and not found, so an update whose new PK is
		// null passes this check.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_patrocinadores.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_patrocinadores.cadastro.patrocinadores.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_patrocinadores.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_patrocinadores.cadastro.patrocinadores.nao.cadastrado"));
			}
		}
	}

	/**
	 * Runs for insertions and updates only, and requires that the new aluno exists in LY_ALUNO. A
	 * null aluno is not checked here, because validarNull already rejects it.
	 */
	protected void validarForeignKeyFkLyPatrocLyAluno(Ly_patrocinadores entidadeVelha, Ly_patrocinadores entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				// An update that keeps the same aluno skips the query, because that value was
				// already linked.
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				// aluno inalterado: nada a verificar
				return;
			}

			// DISTINCT 1 returns at most one row, so only whether any row exists matters.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The value is passed as the named parameter :aluno rather than joined into the SQL
			// text.
			params.put("aluno", entidadeNova.getAluno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is assembled from the lowercased text of operacao. It matches a message
				// in getErrorMessage only when that text is insercao or alteracao; any other value
				// yields the raw key as the message.
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_patrocinadores.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.patrocinadores").toString()));
			}
		}
	}

	/**
	 * Delegates to the single foreign-key rule of this table.
	 */
	@Override
	protected void validarForeignKey(Ly_patrocinadores entidadeVelha, Ly_patrocinadores entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPatrocLyAluno(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_patrocinadores entidade) {
		// Returns null without touching the database when the optional procedure
		// a_APrI_LY_PATROCINADORES is not present.
		if (!existeEP("a_APrI_LY_PATROCINADORES")) {
			return null;
		}

		// Only the statement is closed by try-with-resources here. The connection is left open for
		// the repository.
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PATROCINADORES(?,?,?,?,?)}")) {

			// Parameter 1 is sent as null and registered as an output. It carries back the error
			// text that this method returns.
			stmt.setString(1, null);
			// chave and num_meses go through BigDecimal to match the NUMERIC output type
			// registered below. Null stays null.
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getPatrocinador());
			stmt.setBigDecimal(5, (entidade.getNum_meses() != null ? new BigDecimal(entidade.getNum_meses()) : null));

			// Parameters 2 to 5 are registered as in/out, so the procedure can rewrite the row
			// values before insertion.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

                        // Under JDBC, getLong and getShort return 0 when the output is SQL NULL,
                        // so a null value comes back into the entity as 0.
                        entidade.setChave(stmt.getLong(2));
                        entidade.setAluno(stmt.getString(3));
                        entidade.setPatrocinador(stmt.getString(4));
                        entidade.setNum_meses(stmt.getShort(5));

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
	 * Post-insert hook. It sends the same five values as executePrI, but only the error parameter
	 * is output, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_patrocinadores entidade) {
		if (!existeEP("a_APoI_LY_PATROCINADORES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PATROCINADORES(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getPatrocinador());
			stmt.setBigDecimal(5, (entidade.getNum_meses() != null ? new BigDecimal(entidade.getNum_meses()) : null));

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
	 * Parameters 2 to 5 carry the old row as input only. Parameters 6 to 9 carry the new row as
	 * in/out, and only entidadeNova is updated from them.
	 */
	@Override
	protected String executePrU(Ly_patrocinadores entidadeNova, Ly_patrocinadores entidadeVelha) {
		if (!existeEP("a_APrU_LY_PATROCINADORES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Nine placeholders: one error output, then four old values, then four new values, in the
		// same column order as getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PATROCINADORES(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getPatrocinador());
			stmt.setBigDecimal(5, (entidadeVelha.getNum_meses() != null ? new BigDecimal(entidadeVelha.getNum_meses()) : null));
			stmt.setBigDecimal(6, (entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null));
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setString(8, entidadeNova.getPatrocinador());
			stmt.setBigDecimal(9, (entidadeNova.getNum_meses() != null ? new BigDecimal(entidadeNova.getNum_meses()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

                        // Reads the possibly rewritten new values from positions 6 to 9. A NULL
                        // numeric output becomes 0 here, as in executePrI.
                        entidadeNova.setChave(stmt.getLong(6));
                        entidadeNova.setAluno(stmt.getString(7));
                        entidadeNova.setPatrocinador(stmt.getString(8));
                        entidadeNova.setNum_meses(stmt.getShort(9));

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
	 * Post-update hook. It takes the same nine inputs as executePrU, but only the error text is
	 * read back, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_patrocinadores entidadeNova, Ly_patrocinadores entidadeVelha) {
		if (!existeEP("a_APoU_LY_PATROCINADORES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PATROCINADORES(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getPatrocinador());
			stmt.setBigDecimal(5, (entidadeVelha.getNum_meses() != null ? new BigDecimal(entidadeVelha.getNum_meses()) : null));
			stmt.setBigDecimal(6, (entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null));
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setString(8, entidadeNova.getPatrocinador());
			stmt.setBigDecimal(9, (entidadeNova.getNum_meses() != null ? new BigDecimal(entidadeNova.getNum_meses()) : null));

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
	 * Pre-delete hook. Like executePrI, it registers parameters 2 to 5 as outputs and writes the
	 * returned values into the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_patrocinadores entidade) {
		if (!existeEP("a_APrD_LY_PATROCINADORES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PATROCINADORES(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getPatrocinador());
			stmt.setBigDecimal(5, (entidade.getNum_meses() != null ? new BigDecimal(entidade.getNum_meses()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

                        // The entity is overwritten with the procedure's outputs, so later steps
                        // see the values the procedure returned.
                        entidade.setChave(stmt.getLong(2));
                        entidade.setAluno(stmt.getString(3));
                        entidade.setPatrocinador(stmt.getString(4));
                        entidade.setNum_meses(stmt.getShort(5));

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
	 * Post-delete hook. It reports only the error text and leaves the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_patrocinadores entidade) {
		if (!existeEP("a_APoD_LY_PATROCINADORES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// The argument order matches the other five-parameter calls: error output first, then
		// chave, aluno, patrocinador and num_meses.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PATROCINADORES(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getPatrocinador());
			stmt.setBigDecimal(5, (entidade.getNum_meses() != null ? new BigDecimal(entidade.getNum_meses()) : null));

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The value is returned as is, so a procedure that leaves parameter 1 unset returns
			// null to the caller.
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
