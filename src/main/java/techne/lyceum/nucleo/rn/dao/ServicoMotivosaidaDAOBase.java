/*
 * Describes and guards the LY_MOTIVOSAIDA table for the ServicoDAO framework. It supplies the
 * table name and column metadata, validates Ly_motivosaida entities per operation, and calls
 * optional database procedures with the entity's values. The validation layers share one set of
 * message keys: required key and field lengths in validarCampos, key existence in
 * validarPrimaryKey, and a usage check against LY_H_CURSOS_CONCL in validarReferencias. Each layer
 * throws LyceumException with text from getErrorMessage. The six execute methods first ask
 * existeEP whether their procedure exists and return null if it does not; otherwise they bind the
 * columns in a fixed order behind an error slot at position 1 and return the error text the
 * procedure leaves there. Three of them also copy output parameters back into an entity.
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
import techne.lyceum.nucleo.tabela.Ly_motivosaida;

/**
 * Declared abstract, so it is used only through a subclass; every hook is typed on Ly_motivosaida
 * and resolves its messages through getErrorMessage.
 */
public abstract class ServicoMotivosaidaDAOBase extends ServicoDAO<Ly_motivosaida> {

	/**
	 * Takes no arguments and does nothing; all table-specific behaviour lives in the overridden
	 * methods below.
	 */
	public ServicoMotivosaidaDAOBase() {

	}

	/**
	 * The procedure names used further down embed this same table name.
	 */
	public String getTabela() {
		return "LY_MOTIVOSAIDA";
	}

	/**
	 * Builds a new list on every call, so a caller that changes it does not affect later calls.
	 * Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The entries follow
	 * the order in which the procedure calls bind their parameters. The sizes 20, 100 and 2000 are
	 * the limits validarTamanhoCampos enforces, so a size changed here has to be changed there
	 * too.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Key column: a code of up to 20 characters, and the only field validarNull requires.
		DataMap motivosaida = new DataMap();
		motivosaida.put("nomeColuna", "MOTIVOSAIDA");
		motivosaida.put("tipoColuna", "T_CODIGO");
		motivosaida.put("tamanhoColuna", 20);
		listaColunas.add(motivosaida);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		// The ten FL_FIELD columns share one type and a 2000 limit; FL_FIELD_01 to FL_FIELD_10 map
		// to parameter positions 4 to 13 in the single-entity procedure calls.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps: a differing catalog text from MensagemLyceum wins,
	 * otherwise the built-in Portuguese text for that key is returned. A key not listed here comes
	 * back unchanged, and a null key throws NullPointerException at the first equals. For example,
	 * with no catalog entry for the ja.cadastrado key, the result is "Motivosaida já cadastrado.".
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_motivosaida.cadastro.campo.motivosaida.nao.informado")) {
			// A lookup that returns the key itself counts as missing, so only a differing result
			// replaces the built-in text; on success the lookup runs twice.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo motivosaida não informado.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.motivosaida.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo motivosaida não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo descricao não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_01 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_02 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_03 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_04 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_05 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_06 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_07 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_08 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_09 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_10 não permitido.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.motivosaida.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Motivosaida não cadastrado.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.motivosaida.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Motivosaida já cadastrado.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.remocao.nao.permitida.existe.motivosaida.associado.a.hcursosconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Remoção não permitida: existe Motivosaida associado a HCursosConcl.";
		}

		else if (chave.equals("lyceum.ly_motivosaida.cadastro.alteracao.nao.permitida.existe.motivosaida.associado.a.hcursosconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Alteração não permitida: existe Motivosaida associado a HCursosConcl.";
		}

		// Unknown keys fall through, so a caller sees the raw key rather than an exception.
		return chave;
	}

	/**
	 * Only the MOTIVOSAIDA code is mandatory: a value that Validacoes.ehNullOuVazio flags throws
	 * the nao.informado message, while every other field may be null.
	 */
	protected void validarNull(Ly_motivosaida entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getMotivosaida())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.campo.motivosaida.nao.informado"));
		}
	}

	/**
	 * Checks each string field against its column size in the order of getDefinicaoColunas and
	 * throws on the first one that is too long, so at most one violation is reported per call.
	 * Null fields are skipped. The limit is inclusive: a 20-character code passes and a
	 * 21-character one fails. String.length counts UTF-16 units, not bytes.
	 */
	protected void validarTamanhoCampos(Ly_motivosaida entidade) {

		if (entidade.getMotivosaida() != null && entidade.getMotivosaida().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.motivosaida.nao.permitido"));
		}

		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

		// The ten checks below use the same 2000 limit as the FL_FIELD column definitions.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}

		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}

		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}

		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}

		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}

		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}

		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}

		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}

		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}

		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to validate by operation. Insertion checks only the new entity and
	 * removal only the old one. Alteration checks the new entity before the old, so a bad new
	 * value is reported first. Any other operation passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_motivosaida entidadeVelha, Ly_motivosaida entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}

		else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only entidadeVelha is read; entidadeNova is not touched.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Looks keys up with getRepositorio().existePK. Removal fails when the old key is null or not
	 * found. Alteration fails only when the new key is non-null and not found. Insertion fails
	 * when a non-null new key is already found. A null key therefore passes for both alteration
	 * and insertion.
	 */
	@Override
	protected void validarPrimaryKey(Ly_motivosaida entidadeVelha, Ly_motivosaida entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivosaida.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.motivosaida.nao.cadastrado"));
			}
		}

		else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null new key skips the lookup entirely, unlike removal, where null is an error.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_motivosaida.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.motivosaida.nao.cadastrado"));
			}
		}

		else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_motivosaida.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro.motivosaida.ja.cadastrado"));
			}
		}
	}

	/**
	 * Blocks removal of a code still referenced by LY_H_CURSOS_CONCL.MOTIVO and does nothing for
	 * other operations. The code comes from entidadeVelha and is bound as the named parameter
	 * :motivosaida through the params map, not concatenated into the SQL text.
	 */
	protected void validarReferenceFkLyHCursosConclLyMotivo(Ly_motivosaida entidadeVelha, Ly_motivosaida entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// SELECT DISTINCT 1 only has to show whether any matching row exists; the boolean from
			// existeRegistroSql decides.
			String query = " SELECT DISTINCT 1 " + " FROM LY_H_CURSOS_CONCL " + " WHERE  LY_H_CURSOS_CONCL.MOTIVO = :motivosaida ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivosaida", entidadeVelha.getMotivosaida());

			// The message key is assembled from the operation's lowercased text. When that text is
			// REMOCAO it becomes the remocao.nao.permitida key listed in getErrorMessage; any
			// other text comes back from getErrorMessage as the raw key.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_motivosaida.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.motivosaida.associado.a.hcursosconcl"));
		}
	}

	/**
	 * Runs the one reference check this class defines, passing all three arguments through
	 * unchanged.
	 */
	protected void validarReferencias(Ly_motivosaida entidadeVelha, Ly_motivosaida entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyHCursosConclLyMotivo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_MOTIVOSAIDA with thirteen parameters when existeEP reports it exists, and
	 * otherwise returns null without touching the database. Parameter 1 returns the procedure's
	 * error text. Parameters 2 to 13 carry the code, the description and the ten FL_FIELD values
	 * both in and out. After execution each output is written back into entidade, replacing its
	 * values, with null wherever the procedure returns null.
	 */
	protected String executePrI(Ly_motivosaida entidade) {

		if (!existeEP("a_APrI_LY_MOTIVOSAIDA")) {
			return null;
		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVOSAIDA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			// Position 1 is bound null and then registered as output, so it only carries the error
			// text back.
			stmt.setString(1, null);

			stmt.setString(2, entidade.getMotivosaida());

			stmt.setString(3, entidade.getDescricao());

			stmt.setString(4, entidade.getFl_field_01());

			stmt.setString(5, entidade.getFl_field_02());

			stmt.setString(6, entidade.getFl_field_03());

			stmt.setString(7, entidade.getFl_field_04());

			stmt.setString(8, entidade.getFl_field_05());

			stmt.setString(9, entidade.getFl_field_06());

			stmt.setString(10, entidade.getFl_field_07());

			stmt.setString(11, entidade.getFl_field_08());

			stmt.setString(12, entidade.getFl_field_09());

			stmt.setString(13, entidade.getFl_field_10());

			// Registering positions 1 to 13 as VARCHAR outputs makes every bound column readable
			// after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.registerOutParameter(6, Types.VARCHAR);

			stmt.registerOutParameter(7, Types.VARCHAR);

			stmt.registerOutParameter(8, Types.VARCHAR);

			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.registerOutParameter(11, Types.VARCHAR);

			stmt.registerOutParameter(12, Types.VARCHAR);

			stmt.registerOutParameter(13, Types.VARCHAR);

			stmt.execute();
			// The empty initial value of erro is always replaced here, so the caller gets exactly
			// what the procedure left in position 1, null included.
			erro = stmt.getString(1);

			// The read-back order has to match the binding order: position 2 is the code, 3 the
			// description, and 4 to 13 are FL_FIELD_01 to FL_FIELD_10.
			entidade.setMotivosaida(stmt.getString(2));

			entidade.setDescricao(stmt.getString(3));

			entidade.setFl_field_01(stmt.getString(4));

			entidade.setFl_field_02(stmt.getString(5));

			entidade.setFl_field_03(stmt.getString(6));

			entidade.setFl_field_04(stmt.getString(7));

			entidade.setFl_field_05(stmt.getString(8));

			entidade.setFl_field_06(stmt.getString(9));

			entidade.setFl_field_07(stmt.getString(10));

			entidade.setFl_field_08(stmt.getString(11));

			entidade.setFl_field_09(stmt.getString(12));

			entidade.setFl_field_10(stmt.getString(13));
			return erro;

		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying its message
			// text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Same binding as executePrI, but for a_APoI_LY_MOTIVOSAIDA and with only parameter 1
	 * registered as output. The entity is never modified, and the method returns just the error
	 * text, or null when the procedure does not exist.
	 */
	protected String executePoI(Ly_motivosaida entidade) {
		if (!existeEP("a_APoI_LY_MOTIVOSAIDA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVOSAIDA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setString(2, entidade.getMotivosaida());

			stmt.setString(3, entidade.getDescricao());

			stmt.setString(4, entidade.getFl_field_01());

			stmt.setString(5, entidade.getFl_field_02());

			stmt.setString(6, entidade.getFl_field_03());

			stmt.setString(7, entidade.getFl_field_04());

			stmt.setString(8, entidade.getFl_field_05());

			stmt.setString(9, entidade.getFl_field_06());

			stmt.setString(10, entidade.getFl_field_07());

			stmt.setString(11, entidade.getFl_field_08());

			stmt.setString(12, entidade.getFl_field_09());

			stmt.setString(13, entidade.getFl_field_10());

			// Only the error slot is read back; positions 2 to 13 are input only here.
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
	 * Calls a_APrU_LY_MOTIVOSAIDA with 25 parameters: 1 is the error text, 2 to 13 are the old
	 * entity and 14 to 25 the new one, each block in the column order of getDefinicaoColunas. The
	 * procedure receives the old values first, although this method takes entidadeNova first. Only
	 * positions 14 to 25 are outputs, so afterwards the procedure's values replace entidadeNova's
	 * fields while entidadeVelha keeps what was passed.
	 */
	protected String executePrU(Ly_motivosaida entidadeNova, Ly_motivosaida entidadeVelha) {
		if (!existeEP("a_APrU_LY_MOTIVOSAIDA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVOSAIDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			// Old values occupy positions 2 to 13 and are sent as input only.
			stmt.setString(2, entidadeVelha.getMotivosaida());

			stmt.setString(3, entidadeVelha.getDescricao());

			stmt.setString(4, entidadeVelha.getFl_field_01());

			stmt.setString(5, entidadeVelha.getFl_field_02());

			stmt.setString(6, entidadeVelha.getFl_field_03());

			stmt.setString(7, entidadeVelha.getFl_field_04());

			stmt.setString(8, entidadeVelha.getFl_field_05());

			stmt.setString(9, entidadeVelha.getFl_field_06());

			stmt.setString(10, entidadeVelha.getFl_field_07());

			stmt.setString(11, entidadeVelha.getFl_field_08());

			stmt.setString(12, entidadeVelha.getFl_field_09());

			stmt.setString(13, entidadeVelha.getFl_field_10());

			// New values start at 14, twelve positions after the old block; DESCRICAO, for
			// example, is position 3 for the old entity and 15 for the new.
			stmt.setString(14, entidadeNova.getMotivosaida());

			stmt.setString(15, entidadeNova.getDescricao());

			stmt.setString(16, entidadeNova.getFl_field_01());

			stmt.setString(17, entidadeNova.getFl_field_02());

			stmt.setString(18, entidadeNova.getFl_field_03());

			stmt.setString(19, entidadeNova.getFl_field_04());

			stmt.setString(20, entidadeNova.getFl_field_05());

			stmt.setString(21, entidadeNova.getFl_field_06());

			stmt.setString(22, entidadeNova.getFl_field_07());

			stmt.setString(23, entidadeNova.getFl_field_08());

			stmt.setString(24, entidadeNova.getFl_field_09());

			stmt.setString(25, entidadeNova.getFl_field_10());

			// Position 1 and the new block 14 to 25 are outputs; 2 to 13 are not registered, so
			// they cannot be read back.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(14, Types.VARCHAR);

			stmt.registerOutParameter(15, Types.VARCHAR);

			stmt.registerOutParameter(16, Types.VARCHAR);

			stmt.registerOutParameter(17, Types.VARCHAR);

			stmt.registerOutParameter(18, Types.VARCHAR);

			stmt.registerOutParameter(19, Types.VARCHAR);

			stmt.registerOutParameter(20, Types.VARCHAR);

			stmt.registerOutParameter(21, Types.VARCHAR);

			stmt.registerOutParameter(22, Types.VARCHAR);

			stmt.registerOutParameter(23, Types.VARCHAR);

			stmt.registerOutParameter(24, Types.VARCHAR);

			stmt.registerOutParameter(25, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// Copies outputs 14 to 25 into entidadeNova in column order; a null output clears the
			// matching field.
			entidadeNova.setMotivosaida(stmt.getString(14));

			entidadeNova.setDescricao(stmt.getString(15));

			entidadeNova.setFl_field_01(stmt.getString(16));

			entidadeNova.setFl_field_02(stmt.getString(17));

			entidadeNova.setFl_field_03(stmt.getString(18));

			entidadeNova.setFl_field_04(stmt.getString(19));

			entidadeNova.setFl_field_05(stmt.getString(20));

			entidadeNova.setFl_field_06(stmt.getString(21));

			entidadeNova.setFl_field_07(stmt.getString(22));

			entidadeNova.setFl_field_08(stmt.getString(23));

			entidadeNova.setFl_field_09(stmt.getString(24));

			entidadeNova.setFl_field_10(stmt.getString(25));
			return erro;

		} catch (SQLException e) {
			// As in the other calls, only the SQLException's message reaches the caller.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Uses the same 25-parameter layout as executePrU for a_APoU_LY_MOTIVOSAIDA, old block first
	 * and new block second. Only the error slot is an output, so neither entity changes. The
	 * result is the error text, or null when the procedure does not exist.
	 */
	protected String executePoU(Ly_motivosaida entidadeNova, Ly_motivosaida entidadeVelha) {
		if (!existeEP("a_APoU_LY_MOTIVOSAIDA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVOSAIDA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getMotivosaida());

			stmt.setString(3, entidadeVelha.getDescricao());

			stmt.setString(4, entidadeVelha.getFl_field_01());

			stmt.setString(5, entidadeVelha.getFl_field_02());

			stmt.setString(6, entidadeVelha.getFl_field_03());

			stmt.setString(7, entidadeVelha.getFl_field_04());

			stmt.setString(8, entidadeVelha.getFl_field_05());

			stmt.setString(9, entidadeVelha.getFl_field_06());

			stmt.setString(10, entidadeVelha.getFl_field_07());

			stmt.setString(11, entidadeVelha.getFl_field_08());

			stmt.setString(12, entidadeVelha.getFl_field_09());

			stmt.setString(13, entidadeVelha.getFl_field_10());

			stmt.setString(14, entidadeNova.getMotivosaida());

			stmt.setString(15, entidadeNova.getDescricao());

			stmt.setString(16, entidadeNova.getFl_field_01());

			stmt.setString(17, entidadeNova.getFl_field_02());

			stmt.setString(18, entidadeNova.getFl_field_03());

			stmt.setString(19, entidadeNova.getFl_field_04());

			stmt.setString(20, entidadeNova.getFl_field_05());

			stmt.setString(21, entidadeNova.getFl_field_06());

			stmt.setString(22, entidadeNova.getFl_field_07());

			stmt.setString(23, entidadeNova.getFl_field_08());

			stmt.setString(24, entidadeNova.getFl_field_09());

			stmt.setString(25, entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			// Only position 1 is registered, so this is the single value read after execution.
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
	 * Mirrors executePrI for a_APrD_LY_MOTIVOSAIDA: thirteen in/out parameters, the error text
	 * from position 1 is returned, and positions 2 to 13 are copied back into entidade after
	 * execution.
	 */
	protected String executePrD(Ly_motivosaida entidade) {
		if (!existeEP("a_APrD_LY_MOTIVOSAIDA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVOSAIDA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setString(2, entidade.getMotivosaida());

			stmt.setString(3, entidade.getDescricao());

			stmt.setString(4, entidade.getFl_field_01());

			stmt.setString(5, entidade.getFl_field_02());

			stmt.setString(6, entidade.getFl_field_03());

			stmt.setString(7, entidade.getFl_field_04());

			stmt.setString(8, entidade.getFl_field_05());

			stmt.setString(9, entidade.getFl_field_06());

			stmt.setString(10, entidade.getFl_field_07());

			stmt.setString(11, entidade.getFl_field_08());

			stmt.setString(12, entidade.getFl_field_09());

			stmt.setString(13, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.registerOutParameter(6, Types.VARCHAR);

			stmt.registerOutParameter(7, Types.VARCHAR);

			stmt.registerOutParameter(8, Types.VARCHAR);

			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.registerOutParameter(11, Types.VARCHAR);

			stmt.registerOutParameter(12, Types.VARCHAR);

			stmt.registerOutParameter(13, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// Replaces entidade's values with the procedure's outputs in binding order; a null
			// output clears the field.
			entidade.setMotivosaida(stmt.getString(2));

			entidade.setDescricao(stmt.getString(3));

			entidade.setFl_field_01(stmt.getString(4));

			entidade.setFl_field_02(stmt.getString(5));

			entidade.setFl_field_03(stmt.getString(6));

			entidade.setFl_field_04(stmt.getString(7));

			entidade.setFl_field_05(stmt.getString(8));

			entidade.setFl_field_06(stmt.getString(9));

			entidade.setFl_field_07(stmt.getString(10));

			entidade.setFl_field_08(stmt.getString(11));

			entidade.setFl_field_09(stmt.getString(12));

			entidade.setFl_field_10(stmt.getString(13));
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
	 * Mirrors executePoI for a_APoD_LY_MOTIVOSAIDA. The entity's values are input only, and the
	 * method returns just the error text from position 1, or null when existeEP reports no such
	 * procedure.
	 */
	protected String executePoD(Ly_motivosaida entidade) {
		if (!existeEP("a_APoD_LY_MOTIVOSAIDA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVOSAIDA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setString(2, entidade.getMotivosaida());

			stmt.setString(3, entidade.getDescricao());

			stmt.setString(4, entidade.getFl_field_01());

			stmt.setString(5, entidade.getFl_field_02());

			stmt.setString(6, entidade.getFl_field_03());

			stmt.setString(7, entidade.getFl_field_04());

			stmt.setString(8, entidade.getFl_field_05());

			stmt.setString(9, entidade.getFl_field_06());

			stmt.setString(10, entidade.getFl_field_07());

			stmt.setString(11, entidade.getFl_field_08());

			stmt.setString(12, entidade.getFl_field_09());

			stmt.setString(13, entidade.getFl_field_10());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			// erro holds the procedure's output as is and may be null.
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
