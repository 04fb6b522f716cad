/*
 * Supplies the table-specific parts of a generic DAO for LY_CONTRATO_ALUNO_IMG rows, overriding
 * hooks of ServicoDAO. Column metadata describes five columns, and every validation failure throws
 * LyceumException with text from getErrorMessage. validarCampos checks required fields and
 * lengths, validarPrimaryKey asks the repository whether the key exists, and validarForeignKey
 * checks that the referenced LY_CONTRATO_ALUNO row exists. The execute methods call optional
 * stored procedures named a_APr/a_APo plus I, U or D on the repository connection, and return null
 * when the procedure is absent. The pre-procedures for insert, update and delete can also rewrite
 * the entity's values.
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
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO still leaves undefined; the
 * hooks here depend only on getRepositorio() and existeEP from the base.
 */
public abstract class ServicoContratoAlunoImgDAOBase extends ServicoDAO<Ly_contrato_aluno_img> {

	public String getTabela() {
		return "LY_CONTRATO_ALUNO_IMG";
	}

	/**
	 * Builds a new list on each call, with the five columns in a fixed order. Each DataMap carries
	 * the keys nomeColuna, tipoColuna and tamanhoColuna. 2147483647 is Integer.MAX_VALUE, used as
	 * the size of the text and image columns.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_contrato_aluno = new DataMap();
		id_contrato_aluno.put("nomeColuna", "ID_CONTRATO_ALUNO");
		id_contrato_aluno.put("tipoColuna", "T_NUMERO");
		id_contrato_aluno.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(id_contrato_aluno);

		DataMap imagem = new DataMap();
		imagem.put("nomeColuna", "IMAGEM");
		imagem.put("tipoColuna", "text");
		imagem.put("tamanhoColuna", Integer.valueOf(2147483647));
		listaColunas.add(imagem);

		DataMap codigo_hash = new DataMap();
		codigo_hash.put("nomeColuna", "CODIGO_HASH");
		codigo_hash.put("tipoColuna", "varchar");
		codigo_hash.put("tamanhoColuna", Integer.valueOf(32));
		listaColunas.add(codigo_hash);

		DataMap extensao_bin = new DataMap();
		extensao_bin.put("nomeColuna", "EXTENSAO_BIN");
		extensao_bin.put("tipoColuna", "T_ALFASMALL_10");
		extensao_bin.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(extensao_bin);

		DataMap imagem_bin = new DataMap();
		imagem_bin.put("nomeColuna", "IMAGEM_BIN");
		imagem_bin.put("tipoColuna", "T_IMAGEM");
		imagem_bin.put("tamanhoColuna", Integer.valueOf(2147483647));
		listaColunas.add(imagem_bin);

		return listaColunas;
	}

	/**
	 * For each known key, the catalog text from MensagemLyceum is used unless the catalog returns
	 * the key itself, which is taken as "no entry"; then the built-in Portuguese default applies.
	 * For example, if the catalog has no entry for the ja.cadastrado key, the result is
	 * "ContratoAlunoImg já cadastrado.". Any unrecognised key is returned unchanged, and a null
	 * key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.campo.id_contrato_aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_contrato_aluno não informado.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.id_contrato_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_contrato_aluno não permitido.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.campo.imagem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo imagem não informado.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.imagem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo imagem não permitido.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.codigo_hash.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo codigo_hash não permitido.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.extensao_bin.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo extensao_bin não permitido.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.imagem_bin.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo imagem_bin não permitido.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.contratoalunoimg.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ContratoAlunoImg não cadastrado.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.contratoalunoimg.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ContratoAlunoImg já cadastrado.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.insercao.nao.permitida.nao.existe.contratoaluno.associado.a.contratoalunoimg")) {
			// This key and the next are the only ones validarForeignKeyFkLyContrAluImgLyContr
			// builds at runtime, from the lowercased operation name. If that name is not exactly
			// "insercao" or "alteracao", the key falls through to the final else and the raw key
			// becomes the message.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe ContratoAluno associado a ContratoAlunoImg.";
		} else if (chave.equals("lyceum.ly_contrato_aluno_img.cadastro.alteracao.nao.permitida.nao.existe.contratoaluno.associado.a.contratoalunoimg")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe ContratoAluno associado a ContratoAlunoImg.";
		} else
			return chave;
	}

	/**
	 * Only id_contrato_aluno and imagem are required; codigo_hash, extensao_bin and imagem_bin may
	 * be absent. The first missing field stops the check, so at most one message is produced.
	 */
	protected void validarNull(Ly_contrato_aluno_img entidade, boolean validaIdentity) {
		// Nulos
		if (Validacoes.ehNullOuVazio(entidade.getId_contrato_aluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.campo.id_contrato_aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getImagem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.campo.imagem.nao.informado"));
	}

	/**
	 * The id is limited by the length of its decimal string, so 1234567890 (10 characters) passes
	 * and 12345678901 (11) fails; a minus sign counts as a character. Each check skips null
	 * values, so nulls are left to validarNull.
	 */
	protected void validarTamanhoCampos(Ly_contrato_aluno_img entidade) {
		// Tamanho
		if (entidade.getId_contrato_aluno() != null && entidade.getId_contrato_aluno().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.id_contrato_aluno.nao.permitido"));
		if (entidade.getImagem() != null && entidade.getImagem().length() > 2147483647)
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.imagem.nao.permitido"));
		if (entidade.getCodigo_hash() != null && entidade.getCodigo_hash().length() > 32)
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.codigo_hash.nao.permitido"));
		if (entidade.getExtensao_bin() != null && entidade.getExtensao_bin().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.tamanho.campo.extensao_bin.nao.permitido"));
	}

	@Override
	protected void validarCampos(Ly_contrato_aluno_img entidadeVelha, Ly_contrato_aluno_img entidadeNova, OperacaoDAO operacao) {
		// Insert validates only the new entity and delete only the old one; update validates the
		// new entity first, so its errors are reported before the old entity's. Any other
		// operation value passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Nulos
			validarNull(entidadeNova, false);
			// Tamanho
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Nulos
			validarNull(entidadeVelha, true);
			// Tamanho
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Nulos
			validarNull(entidadeNova, true);
			// Tamanho
			validarTamanhoCampos(entidadeNova);
			// Nulos
			validarNull(entidadeVelha, true);
			// Tamanho
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_contrato_aluno_img entidadeVelha, Ly_contrato_aluno_img entidadeNova, OperacaoDAO operacao) {
		// Deletion needs a non-null key that the repository can find; otherwise the nao.cadastrado
		// message is raised.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_contrato_aluno_img.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.contratoalunoimg.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null key on the new entity skips the lookup, so only a non-null key that
			// is not found fails.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato_aluno_img.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.contratoalunoimg.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert only an existing key fails; a null key is not looked up here.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_contrato_aluno_img.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_aluno_img.cadastro.contratoalunoimg.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insert and update, so deletion never checks the parent contract. A null id
	 * returns early, and an update whose id equals the old one skips the query, so the database is
	 * hit only when the reference is new or changed.
	 */
	protected void validarForeignKeyFkLyContrAluImgLyContr(Ly_contrato_aluno_img entidadeVelha, Ly_contrato_aluno_img entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getId_contrato_aluno() == null)
				return;
			// Na alteração só verifica quando o contrato mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_contrato_aluno().equals(entidadeVelha.getId_contrato_aluno()))
				return;

			// The SELECT DISTINCT 1 only needs to report whether a matching row exists; the id is
			// bound through the named parameter instead of being concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_ALUNO WHERE  LY_CONTRATO_ALUNO.ID_CONTRATO_ALUNO = :id_contrato_aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_contrato_aluno", entidadeNova.getId_contrato_aluno());

			// The message key is assembled from the operation name, for example INSERCAO gives
			// ...cadastro.insercao.nao.permitida..., which matches one of the keys in
			// getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_contrato_aluno_img.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.contratoaluno.associado.a.contratoalunoimg").toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_contrato_aluno_img entidadeVelha, Ly_contrato_aluno_img entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyContrAluImgLyContr(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * The pre-insert procedure receives the error slot in parameter 1 and the five column values
	 * in parameters 2–6. All six are registered as outputs and copied back into the entity after
	 * execute, so the procedure can change the values before they are inserted. Through getLong, a
	 * SQL NULL in parameter 2 comes back as 0, not null. The returned string is the procedure's
	 * error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_contrato_aluno_img entidade) {
		if (!existeEP("a_APrI_LY_CONTRATO_ALUNO_IMG"))
			return null;

		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The six placeholders must stay in this order to match the procedure's parameter list;
		// adding a column means changing the call string, the setters and the read-back together.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTRATO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? new BigDecimal(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getImagem());
			stmt.setString(4, entidade.getCodigo_hash());
			stmt.setString(5, entidade.getExtensao_bin());
			stmt.setBytes(6, entidade.getImagem_bin());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.LONGVARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setId_contrato_aluno(stmt.getLong(2));
			entidade.setImagem(stmt.getString(3));
			entidade.setCodigo_hash(stmt.getString(4));
			entidade.setExtensao_bin(stmt.getString(5));
			entidade.setImagem_bin(stmt.getBytes(6));

			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its vendor error code, is rethrown as
			// TechneApplicationException carrying only the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Unlike the pre-insert call, only parameter 1 is registered as output, so the post-insert
	 * procedure can report an error but its changes to the values are not read back.
	 */
	@Override
	protected String executePoI(Ly_contrato_aluno_img entidade) {
		if (!existeEP("a_APoI_LY_CONTRATO_ALUNO_IMG"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTRATO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? new BigDecimal(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getImagem());
			stmt.setString(4, entidade.getCodigo_hash());
			stmt.setString(5, entidade.getExtensao_bin());
			stmt.setBytes(6, entidade.getImagem_bin());
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	 * Parameters 2–6 carry the old values as input only, and 7–11 carry the new values as input
	 * and output. Only the new values are copied back into entidadeNova. The method takes the new
	 * entity first, but the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_contrato_aluno_img entidadeNova, Ly_contrato_aluno_img entidadeVelha) {
		if (!existeEP("a_APrU_LY_CONTRATO_ALUNO_IMG"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTRATO_ALUNO_IMG(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato_aluno() != null ? new BigDecimal(entidadeVelha.getId_contrato_aluno()) : null);
			stmt.setString(3, entidadeVelha.getImagem());
			stmt.setString(4, entidadeVelha.getCodigo_hash());
			stmt.setString(5, entidadeVelha.getExtensao_bin());
			stmt.setBytes(6, entidadeVelha.getImagem_bin());
			stmt.setBigDecimal(7, entidadeNova.getId_contrato_aluno() != null ? new BigDecimal(entidadeNova.getId_contrato_aluno()) : null);
			stmt.setString(8, entidadeNova.getImagem());
			stmt.setString(9, entidadeNova.getCodigo_hash());
			stmt.setString(10, entidadeNova.getExtensao_bin());
			stmt.setBytes(11, entidadeNova.getImagem_bin());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			// As with insert, getLong turns a NULL id returned in parameter 7 into 0 on the new
			// entity.
			entidadeNova.setId_contrato_aluno(stmt.getLong(7));
			entidadeNova.setImagem(stmt.getString(8));
			entidadeNova.setCodigo_hash(stmt.getString(9));
			entidadeNova.setExtensao_bin(stmt.getString(10));
			entidadeNova.setImagem_bin(stmt.getBytes(11));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same eleven-parameter layout as the pre-update call, old values first, but only the error
	 * text in parameter 1 is read, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_contrato_aluno_img entidadeNova, Ly_contrato_aluno_img entidadeVelha) {
		if (!existeEP("a_APoU_LY_CONTRATO_ALUNO_IMG"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTRATO_ALUNO_IMG(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato_aluno() != null ? new BigDecimal(entidadeVelha.getId_contrato_aluno()) : null);
			stmt.setString(3, entidadeVelha.getImagem());
			stmt.setString(4, entidadeVelha.getCodigo_hash());
			stmt.setString(5, entidadeVelha.getExtensao_bin());
			stmt.setBytes(6, entidadeVelha.getImagem_bin());
			stmt.setBigDecimal(7, entidadeNova.getId_contrato_aluno() != null ? new BigDecimal(entidadeNova.getId_contrato_aluno()) : null);
			stmt.setString(8, entidadeNova.getImagem());
			stmt.setString(9, entidadeNova.getCodigo_hash());
			stmt.setString(10, entidadeNova.getExtensao_bin());
			stmt.setBytes(11, entidadeNova.getImagem_bin());
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	 * Mirrors the pre-insert call on the row being deleted. All six parameters are read back into
	 * the entity, so any later step that uses this entity sees the values the procedure returned.
	 */
	@Override
	protected String executePrD(Ly_contrato_aluno_img entidade) {
		if (!existeEP("a_APrD_LY_CONTRATO_ALUNO_IMG"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTRATO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? new BigDecimal(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getImagem());
			stmt.setString(4, entidade.getCodigo_hash());
			stmt.setString(5, entidade.getExtensao_bin());
			stmt.setBytes(6, entidade.getImagem_bin());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.LONGVARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setId_contrato_aluno(stmt.getLong(2));
			entidade.setImagem(stmt.getString(3));
			entidade.setCodigo_hash(stmt.getString(4));
			entidade.setExtensao_bin(stmt.getString(5));
			entidade.setImagem_bin(stmt.getBytes(6));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-delete call with the same six inputs; only the error text in parameter 1 is returned
	 * and the entity is left as it was.
	 */
	@Override
	protected String executePoD(Ly_contrato_aluno_img entidade) {
		if (!existeEP("a_APoD_LY_CONTRATO_ALUNO_IMG"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTRATO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato_aluno() != null ? new BigDecimal(entidade.getId_contrato_aluno()) : null);
			stmt.setString(3, entidade.getImagem());
			stmt.setString(4, entidade.getCodigo_hash());
			stmt.setString(5, entidade.getExtensao_bin());
			stmt.setBytes(6, entidade.getImagem_bin());
			stmt.registerOutParameter(1, Types.VARCHAR);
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

}
