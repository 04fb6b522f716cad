/*
 * Data-access service for the LY_GRUPO_PROMOCAO table, which has a numeric id and a description of
 * up to 2000 characters. The base ServicoDAO drives the work by calling validarCampos,
 * validarPrimaryKey and validarReferencias, and the execute* hooks around inserts, updates and
 * deletes. Validation failures throw LyceumException with text resolved by getErrorMessage. Each
 * hook calls its stored procedure only if that procedure exists, passes the entity's fields, and
 * returns the error text from the first parameter. The pre-insert, pre-update and pre-delete hooks
 * also copy the procedure's output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grupo_promocao;

/**
 * Classe base tipificada para o servi&ccedil;o associado &agrave;s Estruturas da tabela
 * LY_GRUPO_PROMOCAO.
 * <p>
 * <b>Tipo:</b> ServicoGrupoPromocaoDAOBase.
 * <p>
 * <b>Descri&ccedil;&atilde;o:</b> Servi&ccedil;o DAO com consultas prontas.
 */
public abstract class ServicoGrupoPromocaoDAOBase extends
		ServicoDAO<Ly_grupo_promocao> {

	public String getTabela() {
		return "LY_GRUPO_PROMOCAO";
	}

	/**
	 * Builds a new list on each call describing the two columns; the sizes 10 and 2000 are the
	 * same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_grupo_promocao = new DataMap();
		id_grupo_promocao.put("nomeColuna", "ID_GRUPO_PROMOCAO");
		id_grupo_promocao.put("tipoColuna", "T_NUMERO");
		id_grupo_promocao.put("tamanhoColuna", 10);
		listaColunas.add(id_grupo_promocao);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna", 2000);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/** error messages */
	public String getErrorMessage(String chave) {
		// Each known key is first looked up in MensagemLyceum. A lookup that returns the key
		// itself is treated as having no translation, so the built-in Portuguese text is used
		// instead.
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.campo.id_grupo_promocao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo id_grupo_promocao n\u00e3o informado.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.tamanho.campo.id_grupo_promocao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_grupo_promocao n\u00e3o permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo descricao n\u00e3o informado.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao n\u00e3o permitido.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.grupopromocao.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "GrupoPromocao n\u00e3o cadastrado.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.grupopromocao.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "GrupoPromocao j\u00e1 cadastrado.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.remocao.nao.permitida.existe.grupopromocao.associado.a.grupobolsapromocao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remo\u00e7\u00e3o n\u00e3o permitida: existe GrupoPromocao associado a GrupoBolsaPromocao.";
		}
		if (chave.equals("lyceum.ly_grupo_promocao.cadastro.alteracao.nao.permitida.existe.grupopromocao.associado.a.grupobolsapromocao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: existe GrupoPromocao associado a GrupoBolsaPromocao.";
		}
		// Reached for any key not listed above, including a built key whose operation text matches
		// none of the entries; the key itself is then returned as the message.
		return chave;
	}

	/*
	 * Metodos de valida&ccedil;&atilde;o/consist&ecirc;ncia
	 */

	protected void validarNull(Ly_grupo_promocao entidade,boolean validaIdentity) {
		// The id is required only when validaIdentity is true. validarCampos passes false for
		// insertion, so a new entity may arrive without an id, while the description is required
		// in every case.
		if (Validacoes.ehNullOuVazio(entidade.getId_grupo_promocao())&&validaIdentity) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_grupo_promocao.cadastro.campo.id_grupo_promocao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_grupo_promocao.cadastro.campo.descricao.nao.informado"));
		}
	}

	protected void validarTamanhoCampos(Ly_grupo_promocao entidade) {
		if (entidade.getId_grupo_promocao()!= null) {
			// Length is measured on the decimal text, so the sign counts: 9999999999 (10
			// characters) passes, 10000000000 (11) fails, and -999999999 is already 10 characters.
			if (entidade.getId_grupo_promocao().toString().length() > 10) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_grupo_promocao.cadastro.tamanho.campo.id_grupo_promocao.nao.permitido"));
			}
		}
		if (entidade.getDescricao() != null) {
			// Counts Java chars, so 2000 characters pass and 2001 fail; a null description skips
			// this check and is left to validarNull.
			if (entidade.getDescricao().length() > 2000) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_grupo_promocao.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
		}
	}

	@Override
	protected void validarCampos(Ly_grupo_promocao entidadeVelha,
			Ly_grupo_promocao entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity, removal only the old one, and alteration both,
		// with the id required everywhere except on insertion. Any other operation value passes
		// with no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_grupo_promocao entidadeVelha,
			Ly_grupo_promocao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old entity must have a key that exists in the repository; a null key
			// is rejected without a lookup.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(
							entidadeVelha.getPK(),
							Ly_grupo_promocao.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_grupo_promocao.cadastro.grupopromocao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null key on the new entity is let through without a lookup; only a
			// non-null key that is not found raises the not-registered error.
			if (entidadeNova.getPK() != null
					&& !getRepositorio()
							.existePK(
									entidadeNova.getPK(),
									Ly_grupo_promocao.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_grupo_promocao.cadastro.grupopromocao.nao.cadastrado"));
			}
		}
	}

	/**
	 * Impede a remo&ccedil;&atilde;o enquanto houver LY_GRUPO_BOLSA_PROMOCAO associado.
	 */
	protected void validarReferenceLyGrupoBolsaPromLyGrupoPromFk(Ly_grupo_promocao entidadeVelha, Ly_grupo_promocao entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked. On insertion or alteration the method does nothing, so the
		// alteration message in getErrorMessage is not reached from here.
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1" +
					       " FROM LY_GRUPO_BOLSA_PROMOCAO" +
					       " WHERE  LY_GRUPO_BOLSA_PROMOCAO.ID_GRUPO_PROMOCAO = :id_grupo_promocao ";
			Map<String, Object> params = new HashMap<String, Object>();
			// Binds the named parameter :id_grupo_promocao in the query to the old entity's id;
			// existeRegistroSql reports whether any row matched.
			params.put("id_grupo_promocao", entidadeVelha.getId_grupo_promocao());  
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key embeds the lowercased text of operacao. If that text is "remocao" the
				// key matches the removal message in getErrorMessage; otherwise the key itself
				// becomes the exception message.
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_grupo_promocao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupopromocao.associado.a.grupobolsapromocao").toString()));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_grupo_promocao entidadeVelha,
			Ly_grupo_promocao entidadeNova, OperacaoDAO operacao) {
		
		// Called for every operation, but it acts only on removal, as the method above shows.
		validarReferenceLyGrupoBolsaPromLyGrupoPromFk(entidadeVelha, entidadeNova, operacao);
		
	}
	
	/*
	 * Gerenciamento de Eventos
	 */

	/**
	 * Procedure de evento - APrI(pre insert)
	 */
	@Override
	protected String executePrI(Ly_grupo_promocao entidade) {
		// If the database has no such procedure, the hook returns null at once without touching
		// the connection.
		if (!existeEP("a_APrI_LY_GRUPO_PROMOCAO")) {
			return null;
		}

		// Try-with-resources closes only the statement; the connection is taken from the
		// repository and left open for it.
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_GRUPO_PROMOCAO(?,?,?)}")) {

			// Parameter 1 is an in/out slot for the procedure's error text; it is sent as null and
			// registered below as VARCHAR output.
			stmt.setString(1, null);

			// The id is passed as a BigDecimal built from its long value; a null id is sent as SQL
			// NULL.
			stmt.setBigDecimal(
					2,
					(entidade.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidade.getId_grupo_promocao().longValue()));
			stmt.setString(3, entidade.getDescricao());

			// Parameters 2 and 3 are registered as outputs as well, so the procedure can rewrite
			// the id and description, which are copied back into the entity below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// getString is checked first because getLong returns 0 for SQL NULL; without this
			// check a null id would come back as 0L.
			entidade.setId_grupo_promocao((stmt.getString(2) == null) ? null
					: Long.valueOf(stmt.getLong(2)));
			entidade.setDescricao(stmt.getString(3));

			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so every
			// SQLException surfaces the same way whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Procedure de evento - APoI(pos insert)
	 */
	@Override
	protected String executePoI(Ly_grupo_promocao entidade) {
		// Post-insert hook with the same call shape as executePrI, but only parameter 1 is an
		// output, so the entity is not changed.
		if (!existeEP("a_APoI_LY_GRUPO_PROMOCAO")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_GRUPO_PROMOCAO(?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(
					2,
					(entidade.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidade.getId_grupo_promocao().longValue()));
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The procedure's error text is returned as it is; this method does not throw on it.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Procedure de evento - APrU(pre update)
	 */
	@Override
	protected String executePrU(Ly_grupo_promocao entidadeNova,
			Ly_grupo_promocao entidadeVelha) {
		// Pre-update hook that passes the old values in parameters 2 and 3 and the new values in 4
		// and 5.
		if (!existeEP("a_APrU_LY_GRUPO_PROMOCAO")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_GRUPO_PROMOCAO(?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(
					2,
					(entidadeVelha.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidadeVelha.getId_grupo_promocao().longValue()));

			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(
					4,
					(entidadeNova.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidadeNova.getId_grupo_promocao().longValue()));

			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Only the new-value slots are outputs, so the procedure can change entidadeNova while
			// entidadeVelha stays as it was passed.
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Uses the same null check as executePrI, so a NULL fourth parameter becomes a null id
			// rather than 0.
			entidadeNova
					.setId_grupo_promocao((stmt.getString(4) == null) ? null
							: Long.valueOf(stmt.getLong(4)));
			entidadeNova.setDescricao(stmt.getString(5));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Procedure de evento - APoU(pos update)
	 */
	@Override
	protected String executePoU(Ly_grupo_promocao entidadeNova,
			Ly_grupo_promocao entidadeVelha) {
		if (!existeEP("a_APoU_LY_GRUPO_PROMOCAO")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		// Post-update hook that sends the same five values as executePrU but reads back only the
		// error text, leaving both entities unchanged.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_GRUPO_PROMOCAO(?,?,?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(
					2,
					(entidadeVelha.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidadeVelha.getId_grupo_promocao().longValue()));

			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(
					4,
					(entidadeNova.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidadeNova.getId_grupo_promocao().longValue()));

			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Procedure de evento - APrD(pre delete)
	 */
	@Override
	protected String executePrD(Ly_grupo_promocao entidade) {
		// Pre-delete hook that mirrors executePrI: the id and description go in, and the values
		// the procedure leaves in parameters 2 and 3 are written back into the entity.
		if (!existeEP("a_APrD_LY_GRUPO_PROMOCAO")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_GRUPO_PROMOCAO(?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(
					2,
					(entidade.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidade.getId_grupo_promocao().longValue()));
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The entity passed in is modified in place, so the caller's object carries any id or
			// description the procedure set.
			entidade.setId_grupo_promocao((stmt.getString(2) == null) ? null
					: Long.valueOf(stmt.getLong(2)));
			entidade.setDescricao(stmt.getString(3));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Procedure de evento - APoD(pos delete)
	 */
	@Override
	protected String executePoD(Ly_grupo_promocao entidade) {
		// Post-delete hook that only reports the error text from parameter 1 and leaves the entity
		// unchanged.
		if (!existeEP("a_APoD_LY_GRUPO_PROMOCAO")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_GRUPO_PROMOCAO(?,?,?)}")) {

			stmt.setString(1, null);

			stmt.setBigDecimal(
					2,
					(entidade.getId_grupo_promocao() == null) ? null
							: new BigDecimal(entidade.getId_grupo_promocao().longValue()));
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
}
