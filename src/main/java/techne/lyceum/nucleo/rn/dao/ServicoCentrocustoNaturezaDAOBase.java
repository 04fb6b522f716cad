/*
 * Supplies the table-specific rules for records in LY_CENTROCUSTO_NATUREZA, each made of two text
 * columns, centro_de_custo and natureza, for the generic ServicoDAO. It describes the columns,
 * checks required values and lengths, and checks key existence for each operation. On removal it
 * also checks that no LY_DOCENTE_ATIVIDADES_HORARIOS row uses the pair. Each failed check throws a
 * LyceumException whose text comes from getErrorMessage. It also provides before and after hooks
 * for insert, update and delete, which call a matching stored procedure only when existeEP reports
 * it. Those hooks return the procedure's error text, and the before hooks copy key values back
 * from the procedure into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_centrocusto_natureza;

public abstract class ServicoCentrocustoNaturezaDAOBase extends ServicoDAO<Ly_centrocusto_natureza> {

	/**
	 * Table name the generic DAO works against; the stored procedure names below all end with this
	 * same name.
	 */
	public String getTabela() {
		return "LY_CENTROCUSTO_NATUREZA";
	}

	/**
	 * Returns a fresh list on each call, one DataMap per column with name, type and size; the size
	 * of 50 matches the limit enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap centro_de_custo = new DataMap();
		centro_de_custo.put("nomeColuna", "CENTRO_DE_CUSTO");
		centro_de_custo.put("tipoColuna", "T_ALFAMEDIUM");
		centro_de_custo.put("tamanhoColuna", 50);
		listaColunas.add(centro_de_custo);
		DataMap natureza = new DataMap();
		natureza.put("nomeColuna", "NATUREZA");
		natureza.put("tipoColuna", "T_ALFAMEDIUM");
		natureza.put("tamanhoColuna", 50);
		listaColunas.add(natureza);
		return listaColunas;
	}

	/**
	 * Maps each known message key to text in two steps: a translation from MensagemLyceum is used
	 * when it differs from the key itself, otherwise the built-in Portuguese default is returned.
	 * A key that matches none of the branches is returned unchanged, so a caller always gets a
	 * non-null string for a non-null key. A null key throws a NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_centrocusto_natureza.cadastro.campo.centro_de_custo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo centro_de_custo não informado.";
			}
		} else if (chave.equals("lyceum.ly_centrocusto_natureza.cadastro.tamanho.campo.centro_de_custo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo centro_de_custo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_centrocusto_natureza.cadastro.campo.natureza.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo natureza não informado.";
			}
		} else if (chave.equals("lyceum.ly_centrocusto_natureza.cadastro.tamanho.campo.natureza.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo natureza não permitido.";
			}
		} else if (chave.equals("lyceum.ly_centrocusto_natureza.cadastro.centrocustonatureza.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "CentrocustoNatureza não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_centrocusto_natureza.cadastro.centrocustonatureza.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "CentrocustoNatureza já cadastrado.";
			}
		} else if (chave
				.equals("lyceum.ly_centrocusto_natureza.cadastro.remocao.nao.permitida.existe.centrocustonatureza.associado.a.docenteatividadeshorarios")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe CentrocustoNatureza associado a DocenteAtividadesHorarios.";
			}
		} else if (chave
				.equals("lyceum.ly_centrocusto_natureza.cadastro.alteracao.nao.permitida.existe.centrocustonatureza.associado.a.docenteatividadeshorarios")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe CentrocustoNatureza associado a DocenteAtividadesHorarios.";
			}
		}

		return chave;

	}

	/**
	 * Checks centro_de_custo first, so when both fields are missing only its message is thrown;
	 * validaIdentity does not change the checks.
	 */
	protected void validarNull(Ly_centrocusto_natureza entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCentro_de_custo())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro.campo.centro_de_custo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNatureza())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro.campo.natureza.nao.informado"));
		}

	}

	/**
	 * Null values are skipped here because validarNull already rejects them; a 50-character value
	 * passes and a 51-character one throws.
	 */
	protected void validarTamanhoCampos(Ly_centrocusto_natureza entidade) {
		if ((entidade.getCentro_de_custo() != null) && (entidade.getCentro_de_custo().length() > 50)) {
			throw new LyceumException(this.getErrorMessage(
					"lyceum.ly_centrocusto_natureza.cadastro.tamanho.campo.centro_de_custo.nao.permitido"));
		}
		if ((entidade.getNatureza() != null) && (entidade.getNatureza().length() > 50)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro.tamanho.campo.natureza.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity to check from the operation. An insert checks only the new entity, and
	 * a removal checks only the old one. An update checks both, new first. Any other operation
	 * value passes with no check.
	 */
	@Override
	protected void validarCampos(Ly_centrocusto_natureza entidadeVelha, Ly_centrocusto_natureza entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * A removal needs a non-null key that exists in the repository. An update with a non-null key
	 * fails only when that key does not exist. An insert with a non-null key fails when it already
	 * exists. A null key passes the update and insert checks.
	 */
	@Override
	protected void validarPrimaryKey(Ly_centrocusto_natureza entidadeVelha, Ly_centrocusto_natureza entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_centrocusto_natureza.class))) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro.centrocustonatureza.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null)
					&& (!getRepositorio().existePK(entidadeNova.getPK(), Ly_centrocusto_natureza.class))) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro.centrocustonatureza.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& (getRepositorio().existePK(entidadeNova.getPK(), Ly_centrocusto_natureza.class))) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro.centrocustonatureza.ja.cadastrado"));
			}
		}
	}

	/**
	 * Acts only on removal, using the old entity's values; for any other operation the method does
	 * nothing.
	 */
	protected void validarReferenceFkLyDocAtvLyCcNat(Ly_centrocusto_natureza entidadeVelha,
			Ly_centrocusto_natureza entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Both columns are bound as named parameters, so a row must match the full pair; for
			// example an old entity ("CC01","N1") is blocked only by a row holding both "CC01" and
			// "N1".
			String query = " SELECT DISTINCT 1 FROM " + "LY_DOCENTE_ATIVIDADES_HORARIOS" + " WHERE " + " "+"LY_DOCENTE_ATIVIDADES_HORARIOS"+"."+"CENTRO_DE_CUSTO" + " = :centro_de_custo "
					+ " AND "+" "+"LY_DOCENTE_ATIVIDADES_HORARIOS"+"."+"NATUREZA" + " = :natureza ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("centro_de_custo", entidadeVelha.getCentro_de_custo());

			params.put("natureza", entidadeVelha.getNatureza());

			boolean existeRegistro = this.getRepositorio().existeRegistroSql(query.toString(), params);

			if (existeRegistro) {
				// The key is built from the operation's lowercase string form. It resolves to the
				// specific removal message only when that form matches the word used in
				// getErrorMessage. Otherwise the raw key is thrown as the message.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_centrocusto_natureza.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.centrocustonatureza.associado.a.docenteatividadeshorarios"));
			}
		}
	}

	/**
	 * Single entry point the generic DAO uses for reference checks; new foreign-key checks would
	 * be chained here.
	 */
	@Override
	protected void validarReferencias(Ly_centrocusto_natureza entidadeVelha, Ly_centrocusto_natureza entidadeNova,
			OperacaoDAO operacao) {
		validarReferenceFkLyDocAtvLyCcNat(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Before-insert hook. It returns null without touching the connection when existeEP is false
	 * for the procedure.
	 */
	@Override
	protected String executePrI(Ly_centrocusto_natureza entidade) {

		if (!this.existeEP("a_APrI_LY_CENTROCUSTO_NATUREZA")) {
			return null;
		} // fim do if
		// The connection belongs to the repository; only the statement is closed by the
		// try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CENTROCUSTO_NATUREZA(?,?,?)}")) {
			stmt.setString(1, null); // Mensagem de Erro
			stmt.setString(2, entidade.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(3, entidade.getNatureza()); // Campo-chave natureza
			// All three parameters are in/out: slot 1 carries back the error text, and slots 2 and
			// 3 can return changed key values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Overwrites the entity's keys with what the procedure returned, so anything inserted
			// after this hook uses the procedure's values.
			entidade.setCentro_de_custo(stmt.getString(2)); // seta campo-chave centro_de_custo caso tenha sido alterado no banco
			entidade.setNatureza(stmt.getString(3)); // seta campo-chave natureza caso tenha sido alterado no banco
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} // fim do try/catch

	} // fim do metodo executePrI

	/**
	 * After-insert hook: passes the keys as input only and returns just the error text from slot
	 * 1, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_centrocusto_natureza entidade) {
		if (!this.existeEP("a_APoI_LY_CENTROCUSTO_NATUREZA")) {
			return null;
		} // fim do if
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CENTROCUSTO_NATUREZA(?,?,?)}")) {
			stmt.setString(1, null); // Mensagem de Erro
			stmt.setString(2, entidade.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(3, entidade.getNatureza()); // Campo-chave natureza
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
		} // fim do try/catch

	} // fim do metodo executePoI
	/**
	 * Before-update hook: slots 2 and 3 carry the old keys, and slots 4 and 5 carry the new keys.
	 */
	@Override
	protected String executePrU(Ly_centrocusto_natureza entidadeNova, Ly_centrocusto_natureza entidadeVelha) {


		if (!this.existeEP("a_APrU_LY_CENTROCUSTO_NATUREZA")) {
			return null;
		} // fim do if
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CENTROCUSTO_NATUREZA(?,?,?,?,?)}")) {
			stmt.setString(1, null); // Mensagem de Erro
			stmt.setString(2, entidadeVelha.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(3, entidadeVelha.getNatureza()); // Campo-chave natureza
			stmt.setString(4, entidadeNova.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(5, entidadeNova.getNatureza()); // Campo-chave natureza
			// Only the error slot and the new-key slots are registered as output, so the procedure
			// can rewrite the new keys but not the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Copies the returned keys into the new entity only; the old entity keeps the keys
			// that identify the row being changed.
			entidadeNova.setCentro_de_custo(stmt.getString(4)); // seta campo-chave centro_de_custo caso tenha sido alterado no banco
			entidadeNova.setNatureza(stmt.getString(5)); // seta campo-chave natureza caso tenha sido alterado no banco
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} // fim do try/catch

	} // fim do metodo executePrU


	/**
	 * After-update hook: same five-slot layout as executePrU, but only the error text in slot 1 is
	 * read back.
	 */
	@Override
	protected String executePoU(Ly_centrocusto_natureza entidadeNova, Ly_centrocusto_natureza entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_CENTROCUSTO_NATUREZA")) {
			return null;
		} // fim do if
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CENTROCUSTO_NATUREZA(?,?,?,?,?)}")) {
			stmt.setString(1, null); // Mensagem de Erro
			stmt.setString(2, entidadeVelha.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(3, entidadeVelha.getNatureza()); // Campo-chave natureza
			stmt.setString(4, entidadeNova.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(5, entidadeNova.getNatureza()); // Campo-chave natureza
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
		} // fim do try/catch

	} // fim do metodo executePoU

	/**
	 * Before-delete hook: like executePrI, it registers the key slots as output and copies them
	 * back into the entity.
	 */
	@Override
	protected String executePrD(Ly_centrocusto_natureza entidade) {
		if (!this.existeEP("a_APrD_LY_CENTROCUSTO_NATUREZA")) {
			return null;
		} // fim do if
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CENTROCUSTO_NATUREZA(?,?,?)}")) {
			stmt.setString(1, null); // Mensagem de Erro
			stmt.setString(2, entidade.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(3, entidade.getNatureza()); // Campo-chave natureza
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCentro_de_custo(stmt.getString(2)); // seta campo-chave centro_de_custo caso tenha sido alterado no
															// banco
			entidade.setNatureza(stmt.getString(3)); // seta campo-chave natureza caso tenha sido alterado no banco
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} // fim do try/catch

	} // fim do metodo executePrD

	/**
	 * After-delete hook: sends the removed row's keys and reads back only the error text.
	 */
	@Override
	protected String executePoD(Ly_centrocusto_natureza entidade) {
		if (!this.existeEP("a_APoD_LY_CENTROCUSTO_NATUREZA")) {
			return null;
		} // fim do if
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CENTROCUSTO_NATUREZA(?,?,?)}")) {
			stmt.setString(1, null); // Mensagem de Erro
			stmt.setString(2, entidade.getCentro_de_custo()); // Campo-chave centro_de_custo
			stmt.setString(3, entidade.getNatureza()); // Campo-chave natureza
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
		} // fim do try/catch

	} // fim do metodo executePoD

}
