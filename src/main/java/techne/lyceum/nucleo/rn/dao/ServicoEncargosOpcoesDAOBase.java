/*
 * Supplies the data-access rules for the LY_ENCARGOS_OPCOES table on top of ServicoDAO: the table
 * name, four column descriptors, validation and optional stored-procedure hooks. For each
 * operation, validarCampos checks required fields and sizes. validarPrimaryKey checks the key
 * against the repository, and validarForeignKey checks that the group and type codes exist in
 * LY_GRUPO_ENCARGOS and LY_TIPO_ENCARGOS. Every failure raises a LyceumException whose text comes
 * from getErrorMessage, which prefers a MensagemLyceum entry and falls back to a built-in
 * Portuguese sentence. The executePr and executePo methods each call a procedure of the matching
 * name when existeEP reports it, and the Pr variants can rewrite the entity's fields.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_encargos_opcoes;

/**
 * Abstract; every method here works on Ly_encargos_opcoes entities and reaches the database only
 * through getRepositorio().
 */
public abstract class ServicoEncargosOpcoesDAOBase extends ServicoDAO<Ly_encargos_opcoes> {

	/**
	 * Retorna o nome da tabela
	 * 
	 * @return nome da tabela no banco de dados
	 */
	public String getTabela() {
		return "LY_ENCARGOS_OPCOES";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column in the order GRUPO_ENCARGO,
	 * TIPO_ENCARGO, TIPO_CALCULO, VALOR, each holding nomeColuna, tipoColuna and tamanhoColuna.
	 * The sizes 20, 20, 15 and 14 are the same limits validarTamanhoCampos enforces, so a change
	 * to one should be matched in the other.
	 */
	public java.util.List<DataMap> getDefinicaoColunas() {
		java.util.List<DataMap> listaColunas = new java.util.ArrayList<DataMap>();

		DataMap grupo_encargo = new DataMap();
		grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
		grupo_encargo.put("tipoColuna", "T_CODIGO");
		grupo_encargo.put("tamanhoColuna", 20);
		listaColunas.add(grupo_encargo);

		DataMap tipo_encargo = new DataMap();
		tipo_encargo.put("nomeColuna", "TIPO_ENCARGO");
		tipo_encargo.put("tipoColuna", "T_CODIGO");
		tipo_encargo.put("tamanhoColuna", 20);
		listaColunas.add(tipo_encargo);

		DataMap tipo_calculo = new DataMap();
		tipo_calculo.put("nomeColuna", "TIPO_CALCULO");
		tipo_calculo.put("tipoColuna", "T_TIPO_TAXA");
		tipo_calculo.put("tamanhoColuna", 15);
		listaColunas.add(tipo_calculo);

		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		// For VALOR, 14 is a count of significant digits, checked through BigDecimal.precision()
		// after rounding to 6 decimal places, not a string length.
		valor.put("tamanhoColuna", 14);
		listaColunas.add(valor);


		return listaColunas;
	}

	/**
	 * Maps a message key to display text through a chain of exact string comparisons. A null key
	 * throws NullPointerException at the first equals call. An unknown key is returned unchanged,
	 * so callers still get the key itself as the message.
	 */
	public String getErrorMessage(String chave) {
		/* grupo_encargo */
		if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.campo.grupo_encargo.nao.informado"))) {
			// A MensagemLyceum.get result equal to the key is taken to mean no configured entry.
			// Any other result wins over the built-in default below, and every branch follows this
			// same pattern.
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Campo grupo_encargo não informado.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.grupo_encargo.nao.permitido"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Tamanho do campo grupo_encargo não permitido.";
			/* tipo_encargo */
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.campo.tipo_encargo.nao.informado"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Campo tipo_encargo não informado.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.tipo_encargo.nao.permitido"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Tamanho do campo tipo_encargo não permitido.";
			/* tipo_calculo */
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.campo.tipo_calculo.nao.informado"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Campo tipo_calculo não informado.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.tipo_calculo.nao.permitido"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Tamanho do campo tipo_calculo não permitido.";
			/* valor */
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.campo.valor.nao.informado"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Campo valor não informado.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.valor.nao.permitido"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Tamanho do campo valor não permitido.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.precisao.campo.valor.nao.permitido"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Precisão do campo valor não permitido.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.encargosopcoes.nao.cadastrado"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "EncargosOpcoes não cadastrado.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.encargosopcoes.ja.cadastrado"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "EncargosOpcoes já cadastrado.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.insercao.nao.permitida.nao.existe.grupoencargos.associado.a.encargosopcoes"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Inserção não permitida: não existe GrupoEncargos associado a EncargosOpcoes.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.alteracao.nao.permitida.nao.existe.grupoencargos.associado.a.encargosopcoes"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Alteração não permitida: não existe GrupoEncargos associado a EncargosOpcoes.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.insercao.nao.permitida.nao.existe.tipoencargos.associado.a.encargosopcoes"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Inserção não permitida: não existe TipoEncargos associado a EncargosOpcoes.";
		} else if (chave.equals(("lyceum.ly_encargos_opcoes.cadastro.alteracao.nao.permitida.nao.existe.tipoencargos.associado.a.encargosopcoes"))) {
			if (!chave.equals(MensagemLyceum.get((chave)))) {
				return MensagemLyceum.get((chave));
			}
			return "Alteração não permitida: não existe TipoEncargos associado a EncargosOpcoes.";
		}
		return chave;
	}

	/**
	 * Stops at the first missing required field, in the order grupo_encargo, tipo_encargo,
	 * tipo_calculo, valor, so each call reports at most one error.
	 */
	protected void validarNull(Ly_encargos_opcoes entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getGrupo_encargo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.campo.grupo_encargo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_encargo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.campo.tipo_encargo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_calculo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.campo.tipo_calculo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.campo.valor.nao.informado"));
		}
	}

	/**
	 * Checks only fields that are present; null ones pass here and are left to validarNull.
	 * Strings are measured in chars, so a 21-character grupo_encargo fails while exactly 20
	 * passes.
	 */
	protected void validarTamanhoCampos(Ly_encargos_opcoes entidade) {
		if (((entidade.getGrupo_encargo()) != null)) {
			if (entidade.getGrupo_encargo().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
			}
		}
		if (((entidade.getTipo_encargo()) != null)) {
			if (entidade.getTipo_encargo().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.tipo_encargo.nao.permitido"));
			}
		}
		if (((entidade.getTipo_calculo()) != null)) {
			if (entidade.getTipo_calculo().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.tipo_calculo.nao.permitido"));
			}
		}
		java.math.BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)){
			// Worked example: 12345678.12345678 rounds HALF_UP to 12345678.123457, which has 14
			// significant digits and passes, while 123456789.123456 has 15 and fails. The rounding
			// applies only to the local copy, and the entity keeps its unrounded value.
			number = number.setScale(6,RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null) {
				if (number.precision() > 14) {
					throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.tamanho.campo.valor.nao.permitido"));
				}
			}
		}
	}

	/**
	 * Valida a entidade
	 * 
	 * @param entidadeVelha
	 *            .
	 * @param entidadeNova
	 *            a entidade que tambem deve ser validada
	 * @param operacao
	 *            a operacao que ocasionou a chamada de validacao
	 * @throws {@link techne.lyceum.LyceumException} em caso de algum erro na validacao neste objeto
	 */
	@Override
	protected void validarCampos(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks the
		// new one first, so its errors are reported before any in the old row. An operation other
		// than these three is not validated here.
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

	@Override
	protected void validarPrimaryKey(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that exists, and a null key is itself reported as not
		// registered. Alteration and insertion skip the lookup when the new entity's key is null.
		// Insertion fails when the key is already present, and alteration fails when it is absent.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_encargos_opcoes.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.encargosopcoes.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_encargos_opcoes.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.encargosopcoes.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_encargos_opcoes.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro.encargosopcoes.ja.cadastrado"));
			}
		}
	}

	/**
	 * On insertion and alteration, requires grupo_encargo to match an existing LY_GRUPO_ENCARGOS
	 * row; removal is never checked. A null code is accepted without a query.
	 */
	protected void validarForeignKeyFkLyEncarGrupoEncLyGrupo(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getGrupo_encargo() == null) {
				return;
			}

			// na alteracao, so valida se a chave mudou
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Skips the query when the code is unchanged, so an alteration that only edits
				// VALOR costs no lookup. entidadeVelha must not be null on alteration, since its
				// getter is called here.
				if (((entidadeNova.getGrupo_encargo()).equals(entidadeVelha.getGrupo_encargo()))) {
					return;
				}
			}

			// The code is bound as the named parameter :grupo_encargo through the params map
			// rather than concatenated into the SQL text; existeRegistroSql's boolean result
			// decides the outcome.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_GRUPO_ENCARGOS WHERE ");
			query.append(" LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeNova.getGrupo_encargo());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is assembled from the operation name; for example, insertion yields
				// ...cadastro.insercao.nao.permitida.... It matches a getErrorMessage entry only
				// if the operation's toString lowercases to insercao or alteracao. Otherwise the
				// raw key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupoencargos.associado.a.encargosopcoes"));
			}
		}
	}

	/**
	 * Same pattern as the group check, run against LY_TIPO_ENCARGOS.TIPO_ENCARGO with the
	 * tipoencargos message keys.
	 */
	protected void validarForeignKeyFkLyEncarTipoencarLyTipo(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getTipo_encargo() == null) {
				return;
			}

			// na alteracao, so valida se a chave mudou
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (((entidadeNova.getTipo_encargo()).equals(entidadeVelha.getTipo_encargo()))) {
					return;
				}
			}

			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_TIPO_ENCARGOS WHERE ");
			query.append(" LY_TIPO_ENCARGOS.TIPO_ENCARGO = :tipo_encargo ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_encargo", entidadeNova.getTipo_encargo());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_opcoes.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoencargos.associado.a.encargosopcoes"));
			}
		}
	}

	/**
	 * Valida a entidade
	 * 
	 * @param entidadeVelha
	 *            .
	 * @param entidadeNova
	 *            a entidade que tambem deve ser validada
	 * @param operacao
	 *            a operacao que ocasionou a chamada de validacao
	 * @throws {@link techne.lyceum.LyceumException} em caso de algum erro na validacao neste objeto
	 */
	@Override
	protected void validarForeignKey(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
		// The group reference is checked before the type reference, so when both are missing only
		// the group error is raised.
		validarForeignKeyFkLyEncarGrupoEncLyGrupo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEncarTipoencarLyTipo(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_encargos_opcoes entidade) {
		if (!existeEP("a_APrI_LY_ENCARGOS_OPCOES")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ENCARGOS_OPCOES(?,?,?,?,?)}")) {
			// Parameters 2 to 5 are registered as both input and output. The procedure may rewrite
			// the entity's fields, and they are copied back into the entity before the insert
			// proceeds.
			// Slot 1 is sent as null and read back as the procedure's error text. The method
			// returns that text, which may be null. It returns null when the procedure does not
			// exist and "" only if the call never ran.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getGrupo_encargo());
			stmt.setString(3,entidade.getTipo_encargo());
			stmt.setString(4,entidade.getTipo_calculo());
			stmt.setBigDecimal(5,entidade.getValor());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// The fields are overwritten unconditionally, so a procedure that returns NULL in a
			// slot clears that field in the entity.
			entidade.setGrupo_encargo(stmt.getString(2));
			entidade.setTipo_encargo(stmt.getString(3));
			entidade.setTipo_calculo(stmt.getString(4));
			entidade.setValor(stmt.getBigDecimal(5));
		} catch (java.sql.SQLException e) {
			// Either branch wraps the SQLException's message in a TechneApplicationException, so
			// the caller sees the driver text but not the SQL error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoI(Ly_encargos_opcoes entidade) {
		// Has the same call shape as executePrI, but only slot 1 is registered as output. The
		// procedure can report an error text, but its values for slots 2 to 5 are not read back
		// and the entity is left unchanged.
		if (!existeEP("a_APoI_LY_ENCARGOS_OPCOES")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ENCARGOS_OPCOES(?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getGrupo_encargo());
			stmt.setString(3,entidade.getTipo_encargo());
			stmt.setString(4,entidade.getTipo_calculo());
			stmt.setBigDecimal(5,entidade.getValor());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_encargos_opcoes entidadeNova, Ly_encargos_opcoes entidadeVelha) {
		if (!existeEP("a_APrU_LY_ENCARGOS_OPCOES")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses nine slots: slot 1 carries the error text, slots 2 to 5 send the old row's values
		// as input only, and slots 6 to 9 send the new row's values as input and output. The
		// method receives the new entity first but sends the old one first.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ENCARGOS_OPCOES(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getGrupo_encargo());
			stmt.setString(3,entidadeVelha.getTipo_encargo());
			stmt.setString(4,entidadeVelha.getTipo_calculo());
			stmt.setBigDecimal(5,entidadeVelha.getValor());
			stmt.setString(6,entidadeNova.getGrupo_encargo());
			stmt.setString(7,entidadeNova.getTipo_encargo());
			stmt.setString(8,entidadeNova.getTipo_calculo());
			stmt.setBigDecimal(9,entidadeNova.getValor());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is updated, from slots 6 to 9; entidadeVelha is never modified.
			entidadeNova.setGrupo_encargo(stmt.getString(6));
			entidadeNova.setTipo_encargo(stmt.getString(7));
			entidadeNova.setTipo_calculo(stmt.getString(8));
			entidadeNova.setValor(stmt.getBigDecimal(9));
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_encargos_opcoes entidadeNova, Ly_encargos_opcoes entidadeVelha) {
		if (!existeEP("a_APoU_LY_ENCARGOS_OPCOES")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same nine slots as executePrU, but only slot 1 is read back, so neither entity
		// changes.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ENCARGOS_OPCOES(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getGrupo_encargo());
			stmt.setString(3,entidadeVelha.getTipo_encargo());
			stmt.setString(4,entidadeVelha.getTipo_calculo());
			stmt.setBigDecimal(5,entidadeVelha.getValor());
			stmt.setString(6,entidadeNova.getGrupo_encargo());
			stmt.setString(7,entidadeNova.getTipo_encargo());
			stmt.setString(8,entidadeNova.getTipo_calculo());
			stmt.setBigDecimal(9,entidadeNova.getValor());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_encargos_opcoes entidade) {
		if (!existeEP("a_APrD_LY_ENCARGOS_OPCOES")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors executePrI: slots 2 to 5 go in and come back out, and the returned values are
		// copied into the entity being deleted.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ENCARGOS_OPCOES(?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getGrupo_encargo());
			stmt.setString(3,entidade.getTipo_encargo());
			stmt.setString(4,entidade.getTipo_calculo());
			stmt.setBigDecimal(5,entidade.getValor());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setGrupo_encargo(stmt.getString(2));
			entidade.setTipo_encargo(stmt.getString(3));
			entidade.setTipo_calculo(stmt.getString(4));
			entidade.setValor(stmt.getBigDecimal(5));
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_encargos_opcoes entidade) {
		if (!existeEP("a_APoD_LY_ENCARGOS_OPCOES")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// As in executePoI, only the error text in slot 1 is read, and the entity passed in keeps
		// its values.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ENCARGOS_OPCOES(?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getGrupo_encargo());
			stmt.setString(3,entidade.getTipo_encargo());
			stmt.setString(4,entidade.getTipo_calculo());
			stmt.setBigDecimal(5,entidade.getValor());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
