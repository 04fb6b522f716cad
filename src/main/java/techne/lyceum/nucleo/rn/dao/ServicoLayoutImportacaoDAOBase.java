/*
 * Serves as the base DAO for the LY_LAYOUT_IMPORTACAO table, checking Ly_layout_importacao rows
 * before insert, update and delete, and wrapping optional stored procedures around those
 * operations. The overridden ServicoDAO hooks run three kinds of checks: validarCampos for
 * required fields and lengths, validarPrimaryKey for key existence, and validarReferencias for
 * child rows. Every failure raises a LyceumException whose text comes from getErrorMessage. The
 * execute* methods each call a stored procedure named after the table only when existeEP finds it,
 * and reach the database through the connection supplied by getRepositorio(). Column metadata from
 * getDefinicaoColunas uses the same size limits that validarTamanhoCampos enforces.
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
import techne.lyceum.nucleo.tabela.Ly_layout_importacao;

public abstract class ServicoLayoutImportacaoDAOBase extends ServicoDAO<Ly_layout_importacao> {

	/**
	 * The returned name is the physical table that the child-reference queries below depend on.
	 */
	public String getTabela() {
		return "LY_LAYOUT_IMPORTACAO";
	}

	/**
	 * The list is built as a raw ArrayList, which is why the unchecked warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() {

		// Columns are listed in the same order as the procedure parameters below: LAYOUT,
		// DESCRICAO, TIPO_ARQUIVO, DELIMITADOR, DELIM_CONSECUTIVO. Each entry is a DataMap holding
		// a name, a type label and a size.
		List<DataMap> listaColunas = new ArrayList();

		DataMap colunaMap = new DataMap();
		colunaMap.put("nomeColuna", "LAYOUT");
		colunaMap.put("tipoColuna", "T_ALFASMALL");
		// Sizes here (15, 50, 40, 15, 1) must stay equal to the limits in validarTamanhoCampos;
		// otherwise metadata and validation disagree.
		colunaMap.put("tamanhoColuna", 15);
		listaColunas.add(colunaMap);

		colunaMap = new DataMap();
		colunaMap.put("nomeColuna", "DESCRICAO");
		colunaMap.put("tipoColuna", "T_ALFAMEDIUM");
		colunaMap.put("tamanhoColuna", 50);
		listaColunas.add(colunaMap);

		colunaMap = new DataMap();
		colunaMap.put("nomeColuna", "TIPO_ARQUIVO");
		colunaMap.put("tipoColuna", "varchar");
		colunaMap.put("tamanhoColuna", 40);
		listaColunas.add(colunaMap);

		colunaMap = new DataMap();
		colunaMap.put("nomeColuna", "DELIMITADOR");
		colunaMap.put("tipoColuna", "T_ALFASMALL");
		colunaMap.put("tamanhoColuna", 15);
		listaColunas.add(colunaMap);

		colunaMap = new DataMap();
		colunaMap.put("nomeColuna", "DELIM_CONSECUTIVO");
		colunaMap.put("tipoColuna", "T_SIMNAO");
		colunaMap.put("tamanhoColuna", 1);
		listaColunas.add(colunaMap);

		return listaColunas;
	}
	
	/**
	 * Resolves a message key in two steps. For each known key it asks MensagemLyceum, and if the
	 * lookup returns the key unchanged (no translation), it returns the built-in Portuguese text
	 * instead. For example, the layout-missing key resolving to itself yields "Campo layout não
	 * informado.". Any unknown key is returned as is, and a null key fails at the first equals
	 * call.
	 */
	public String getErrorMessage(String palavraChave) {
		if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.campo.layout.nao.informado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Campo layout não informado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.tamanho.campo.layout.nao.permitido"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Tamanho do campo layout não permitido.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.campo.descricao.nao.informado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Campo descricao não informado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.tamanho.campo.descricao.nao.permitido"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Tamanho do campo descricao não permitido.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.campo.tipo_arquivo.nao.informado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Campo tipo_arquivo não informado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.tamanho.campo.tipo_arquivo.nao.permitido"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Tamanho do campo tipo_arquivo não permitido.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.campo.delimitador.nao.informado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Campo delimitador não informado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.tamanho.campo.delimitador.nao.permitido"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Tamanho do campo delimitador não permitido.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.campo.delim_consecutivo.nao.informado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Campo delim_consecutivo não informado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.tamanho.campo.delim_consecutivo.nao.permitido"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Tamanho do campo delim_consecutivo não permitido.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.layoutimportacao.nao.cadastrado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "LayoutImportacao não cadastrado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.layoutimportacao.ja.cadastrado"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "LayoutImportacao já cadastrado.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.remocao.nao.permitida.existe.layoutimportacao.associado.a.layoutimplinhas"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Remoção não permitida: existe LayoutImportacao associado a LayoutImpLinhas.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.alteracao.nao.permitida.existe.layoutimportacao.associado.a.layoutimplinhas"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Alteração não permitida: existe LayoutImportacao associado a LayoutImpLinhas.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.remocao.nao.permitida.existe.layoutimportacao.associado.a.layoutimpregistros"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Remoção não permitida: existe LayoutImportacao associado a LayoutImpRegistros.";
			else
				return MensagemLyceum.get(palavraChave);
		else if (palavraChave.equals("lyceum.ly_layout_importacao.cadastro.alteracao.nao.permitida.existe.layoutimportacao.associado.a.layoutimpregistros"))
			if (palavraChave.equals(MensagemLyceum.get(palavraChave)))
				return "Alteração não permitida: existe LayoutImportacao associado a LayoutImpRegistros.";
			else
				return MensagemLyceum.get(palavraChave);
		else
			return palavraChave;
	}

	/**
	 * Fields are tested in column order and only the first null or empty one is reported, so a row
	 * missing both layout and descricao gets only the layout message. The body applies the same
	 * five checks whatever validaIdentity holds.
	 */
	protected void validarNull(Ly_layout_importacao entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getLayout()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.campo.layout.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.campo.descricao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo_arquivo()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.campo.tipo_arquivo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDelimitador()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.campo.delimitador.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDelim_consecutivo()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.campo.delim_consecutivo.nao.informado"));
	}

	/**
	 * Null values are skipped here because validarNull already rejects them. For example, a
	 * 51-character descricao exceeds the 50 limit and throws the descricao size message, while a
	 * delim_consecutivo of "SN" fails the limit of 1.
	 */
	protected void validarTamanhoCampos(Ly_layout_importacao entidade) {

		if (entidade.getLayout() != null && entidade.getLayout().length() > 15)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.tamanho.campo.layout.nao.permitido"));
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 50)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.tamanho.campo.descricao.nao.permitido"));
		if (entidade.getTipo_arquivo() != null && entidade.getTipo_arquivo().length() > 40)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.tamanho.campo.tipo_arquivo.nao.permitido"));
		if (entidade.getDelimitador() != null && entidade.getDelimitador().length() > 15)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.tamanho.campo.delimitador.nao.permitido"));
		if (entidade.getDelim_consecutivo() != null && entidade.getDelim_consecutivo().length() > 1)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro.tamanho.campo.delim_consecutivo.nao.permitido"));
	}

	/**
	 * Insert checks only the new row and removal checks only the old one. Update checks the new
	 * row first, so its errors are reported before any problem in the stored old row. Other
	 * operation values pass without checks.
	 */
	@Override
	protected void validarCampos(Ly_layout_importacao entidadeVelha, Ly_layout_importacao entidadeNova,
			OperacaoDAO operacao) {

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
	 * Each operation uses a different existence rule. Removal needs a non-null old key that
	 * exists; update only checks the new key when it is non-null; insert rejects a non-null key
	 * that already exists. A null key therefore passes both update and insert here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_importacao entidadeVelha, Ly_layout_importacao entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key on removal.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_importacao.class))
				throw new LyceumException(	getErrorMessage("lyceum.ly_layout_importacao.cadastro.layoutimportacao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_importacao.class))
				throw new LyceumException(	getErrorMessage("lyceum.ly_layout_importacao.cadastro.layoutimportacao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insert uses the opposite test to the other branches: finding the key is the error,
			// reported with the already-registered message.
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_importacao.class))
				throw new LyceumException(	getErrorMessage("lyceum.ly_layout_importacao.cadastro.layoutimportacao.ja.cadastrado"));
		}
	}

	/**
	 * Blocks removal of a layout that still has rows in LY_LAYOUT_IMP_LINHAS. Other operations run
	 * no query, so renaming a layout with child lines is not stopped by this method.
	 */
	protected void validarReferenceFkLoutImpLinLoutImp(Ly_layout_importacao entidadeVelha,
			Ly_layout_importacao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			Map<String, Object> params = new HashMap<String, Object>();
			// DISTINCT 1 returns at most one row, which is enough for existeRegistroSql to answer
			// yes or no.
			query.append(" SELECT DISTINCT 1 ");
			query.append("FROM LY_LAYOUT_IMP_LINHAS ");
			query.append("WHERE  LY_LAYOUT_IMP_LINHAS.LAYOUT = :layout ");
			// The :layout placeholder is bound by name through the params map rather than
			// concatenated into the SQL, and it uses the old row's key.
			params.put("layout", entidadeVelha.getLayout());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.layoutimportacao.associado.a.layoutimplinhas"));
		}
	}
	/**
	 * Applies the same removal-only rule as the lines check above, but against
	 * LY_LAYOUT_IMP_REGISTROS.
	 */
	protected void validarReferenceFkLoutImpRegLoutImp(Ly_layout_importacao entidadeVelha,
			Ly_layout_importacao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			Map<String, Object> params = new HashMap<String, Object>();
			query.append(" SELECT DISTINCT 1 ");
			query.append("FROM LY_LAYOUT_IMP_REGISTROS ");
			query.append("WHERE  LY_LAYOUT_IMP_REGISTROS.LAYOUT = :layout ");
			params.put("layout", entidadeVelha.getLayout());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_layout_importacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.layoutimportacao.associado.a.layoutimpregistros"));
		}
	}

	/**
	 * Lines are checked before registros, so when both child tables reference the layout, the
	 * lines message is the one reported.
	 */
	@Override
	protected void validarReferencias(Ly_layout_importacao entidadeVelha, Ly_layout_importacao entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLoutImpLinLoutImp(entidadeVelha,entidadeNova,operacao);
		validarReferenceFkLoutImpRegLoutImp(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Runs the pre-insert procedure if the database defines it, and returns null when it does not.
	 * Parameter 1 is an output-only error text that starts as null. Parameters 2 to 6 are in/out,
	 * so the procedure may rewrite the values that are inserted afterwards.
	 */
	@Override
	protected String executePrI(Ly_layout_importacao entidade) {

		if(!this.existeEP("a_APrI_LY_LAYOUT_IMPORTACAO"))return null;
		// Only the CallableStatement is closed by try-with-resources; the connection belongs to
		// the repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_IMPORTACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_arquivo());
			stmt.setString(5, entidade.getDelimitador());
			stmt.setString(6, entidade.getDelim_consecutivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			// DELIM_CONSECUTIVO is registered as CHAR, matching its one-character size; the other
			// values are VARCHAR.
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.execute();
			// The returned text comes straight from the procedure and may itself be null, so a
			// null result does not always mean the procedure was missing.
			erro = stmt.getString(1);
			// The entity is overwritten with the procedure's output values, so changes made inside
			// the procedure carry into the insert.
			entidade.setLayout(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setTipo_arquivo(stmt.getString(4));
			entidade.setDelimitador(stmt.getString(5));
			entidade.setDelim_consecutivo(stmt.getString(6));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Sends the same six values to the post-insert procedure, but only the error text is read
	 * back, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_layout_importacao entidade) {

		if(!this.existeEP("a_APoI_LY_LAYOUT_IMPORTACAO"))return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_IMPORTACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_arquivo());
			stmt.setString(5, entidade.getDelimitador());
			stmt.setString(6, entidade.getDelim_consecutivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * The procedure takes eleven parameters: 1 is the error text, 2 to 6 are the old values (input
	 * only), and 7 to 11 are the new values (in/out). The method receives the new row first but
	 * binds the old values first.
	 */
	@Override
	protected String executePrU(Ly_layout_importacao entidadeNova, Ly_layout_importacao entidadeVelha) {

		if(!this.existeEP("a_APrU_LY_LAYOUT_IMPORTACAO"))return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_IMPORTACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getTipo_arquivo());
			stmt.setString(5, entidadeVelha.getDelimitador());
			stmt.setString(6, entidadeVelha.getDelim_consecutivo());
			stmt.setString(7, entidadeNova.getLayout());
			stmt.setString(8, entidadeNova.getDescricao());
			stmt.setString(9, entidadeNova.getTipo_arquivo());
			stmt.setString(10, entidadeNova.getDelimitador());
			stmt.setString(11, entidadeNova.getDelim_consecutivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only positions 7 to 11 are registered as outputs, so the procedure can adjust the
			// new row but not the old values.
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity takes on the procedure's outputs before the update proceeds, in the
			// same way executePrI rewrites an insert.
			entidadeNova.setLayout(stmt.getString(7));
			entidadeNova.setDescricao(stmt.getString(8));
			entidadeNova.setTipo_arquivo(stmt.getString(9));
			entidadeNova.setDelimitador(stmt.getString(10));
			entidadeNova.setDelim_consecutivo(stmt.getString(11));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Uses the same eleven-parameter layout as executePrU, but reads back only the error text and
	 * leaves both entities untouched.
	 */
	@Override
	protected String executePoU(Ly_layout_importacao entidadeNova, Ly_layout_importacao entidadeVelha) {

		if(!this.existeEP("a_APoU_LY_LAYOUT_IMPORTACAO"))return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_IMPORTACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getTipo_arquivo());
			stmt.setString(5, entidadeVelha.getDelimitador());
			stmt.setString(6, entidadeVelha.getDelim_consecutivo());
			stmt.setString(7, entidadeNova.getLayout());
			stmt.setString(8, entidadeNova.getDescricao());
			stmt.setString(9, entidadeNova.getTipo_arquivo());
			stmt.setString(10, entidadeNova.getDelimitador());
			stmt.setString(11, entidadeNova.getDelim_consecutivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Mirrors executePrI for the pre-delete procedure: all five values are in/out and are copied
	 * back into the entity after the call.
	 */
	@Override
	protected String executePrD(Ly_layout_importacao entidade) {

		if(!this.existeEP("a_APrD_LY_LAYOUT_IMPORTACAO"))return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_IMPORTACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_arquivo());
			stmt.setString(5, entidade.getDelimitador());
			stmt.setString(6, entidade.getDelim_consecutivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The copied-back values replace the entity's fields, including the layout key that
			// later steps of the delete may use.
			entidade.setLayout(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setTipo_arquivo(stmt.getString(4));
			entidade.setDelimitador(stmt.getString(5));
			entidade.setDelim_consecutivo(stmt.getString(6));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls the post-delete procedure with the deleted row's values and returns only its error
	 * text, with the same null and exception handling as the other wrappers.
	 */
	@Override
	protected String executePoD(Ly_layout_importacao entidade) {

		if(!this.existeEP("a_APoD_LY_LAYOUT_IMPORTACAO"))return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_IMPORTACAO(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_arquivo());
			stmt.setString(5, entidade.getDelimitador());
			stmt.setString(6, entidade.getDelim_consecutivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
