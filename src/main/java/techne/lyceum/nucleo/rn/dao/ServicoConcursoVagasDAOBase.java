/*
 * Validates and persists rows of the LY_CONCURSO_VAGAS table on top of the generic ServicoDAO,
 * supplying the table name, column metadata, message texts, field checks and stored-procedure
 * hooks. validarCampos, validarPrimaryKey and validarForeignKey each branch on the OperacaoDAO
 * value and report a failure as a LyceumException whose text comes from getErrorMessage. The
 * execute methods each call a stored procedure named after the table and stage (before or after
 * insert, update or delete), and only when existeEP reports that procedure present. The
 * before-insert and before-delete procedures, and the before-update procedure for the new values,
 * can rewrite the entity's fields; the after-stage procedures only hand back an error string. The
 * length limits in validarTamanhoCampos repeat the tamanhoColuna values from getDefinicaoColunas,
 * so a change to a column size needs both places updated.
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
import techne.lyceum.nucleo.tabela.Ly_concurso_vagas;

/**Classe que implementa um serviço de persistencia para a tabela LY_CONCURSO_VAGAS*/

public abstract class ServicoConcursoVagasDAOBase extends ServicoDAO<Ly_concurso_vagas> {

	/**Obtem nome da tabela*/

	public String getTabela() {

		// Physical table name; it also appears inside every stored procedure name and message key
		// below, so those must change together with it.
		return "LY_CONCURSO_VAGAS";

	}

	/**Obtem definicao das colunas da tabela*/

	public List<DataMap> getDefinicaoColunas() {

		// Builds a fresh list on each call, one DataMap per column in table order, each holding
		// nomeColuna, tipoColuna and tamanhoColuna.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// CONCURSO and CONCURSO_VAGAS share type T_CODIGO with size 20; these are the two fields
		// validarNull requires.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);

		DataMap concurso_vagas = new DataMap();
		concurso_vagas.put("nomeColuna", "CONCURSO_VAGAS");
		concurso_vagas.put("tipoColuna", "T_CODIGO");
		concurso_vagas.put("tamanhoColuna", 20);
		listaColunas.add(concurso_vagas);

		// The ten FL_FIELD columns are optional T_ALFAEXTRALARGE text of up to 2000 characters,
		// the same limit validarTamanhoCampos enforces.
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

	/**Obtem mensagem de erro internacionalizada*/

	public String getErrorMessage(String chave) {

		// Each branch tries the external message catalog first and falls back to a built-in
		// Portuguese text; a null chave throws NullPointerException at this first equals call.
		if (chave.equals("lyceum.ly_concurso_vagas.cadastro.campo.concurso.nao.informado")) {
			// A lookup result equal to the key itself is treated as "no translation", so the
			// hard-coded default below is used; any other result, even an empty string, is
			// returned as the message.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo concurso n\u00e3o informado.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.campo.concurso_vagas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo concurso_vagas n\u00e3o informado.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.concurso_vagas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso_vagas n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.concursovagas.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ConcursoVagas n\u00e3o cadastrado.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.concursovagas.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ConcursoVagas j\u00e1 cadastrado.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursovagas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoVagas.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursovagas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoVagas.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursovagas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoVagas.";
		}
		else if (chave.equals("lyceum.ly_concurso_vagas.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursovagas")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoVagas.";
		}
		// Keys not listed here come back unchanged, so a caller always gets a non-null string for
		// a non-null key, at worst the raw key.
		return chave;

	}

	/**Rotina para validacao de preenchimento de campos obrigatorios */

	protected void validarNull(Ly_concurso_vagas entidade, boolean validaIdentity) {

		// Checks stop at the first failure, so an entity missing both codes reports only the
		// concurso error; Validacoes.ehNullOuVazio decides what counts as missing.
		if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.campo.concurso.nao.informado"));
		}
		// The two checks here are the only mandatory fields; every FL_FIELD column may be left
		// null.
		if (Validacoes.ehNullOuVazio(entidade.getConcurso_vagas())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.campo.concurso_vagas.nao.informado"));
		}

	}

	/**Rotina para validacao de tamanho maximo de campos */

	protected void validarTamanhoCampos(Ly_concurso_vagas entidade) {

		// Null values are skipped, leaving presence to validarNull; a 21-character concurso throws
		// here while exactly 20 passes.
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if (entidade.getConcurso_vagas() != null && entidade.getConcurso_vagas().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.concurso_vagas.nao.permitido"));
		}
		// Each FL_FIELD limit is 2000 characters measured by String.length, so a 2001-character
		// value throws with the message naming that field.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}

	}

	/**Rotina para validacao dos campos conforme a operacao */

	@Override
	protected void validarCampos(Ly_concurso_vagas entidadeVelha, Ly_concurso_vagas entidadeNova, OperacaoDAO operacao) {

		// Insertion validates only the new entity, since no stored row exists yet.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates only the stored entity being deleted.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new values first, then the old ones, so an invalid new entity
			// is reported before any problem with the stored copy; operations other than these
			// three pass through unchecked.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**Rotina para validacao das chaves primarias */

	@Override
	protected void validarPrimaryKey(Ly_concurso_vagas entidadeVelha, Ly_concurso_vagas entidadeNova, OperacaoDAO operacao) {

		// Removal needs a non-null key that already exists in the repository; a null key fails
		// with the same "not registered" message as a missing row.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_concurso_vagas.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.concursovagas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration fails only when a non-null key for the new entity is absent from the
			// repository; a null key skips the check entirely.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso_vagas.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.concursovagas.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails when the new key already exists; a null key is not checked here.
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso_vagas.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro.concursovagas.ja.cadastrado"));
			}
		}

	}

	/**Rotina para validacao dos tipos de validacao de chave estrangeira FkLyConcursovagaLyConc1*/

	protected void validarForeignKeyFkLyConcursovagaLyConc1(Ly_concurso_vagas entidadeVelha, Ly_concurso_vagas entidadeNova,
			OperacaoDAO operacao) {

		// Only insertion and alteration are checked; removal and any other operation return
		// immediately, so deleting never consults LY_CONCURSO.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getConcurso() == null) {
				return;
			}
			// During alteration an unchanged concurso skips the lookup, since the stored row
			// already passed it; if the old value was null, equals returns false and the lookup
			// runs.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))) {
				return;
			}
		} else {
			return;
		}

		// SELECT DISTINCT 1 yields at most one row, so the query only tests whether a LY_CONCURSO
		// row has this code; the value is bound through the named parameter :concurso, not
		// concatenated.
		String query =

		" SELECT DISTINCT 1 FROM LY_CONCURSO " +
			"WHERE  LY_CONCURSO.CONCURSO = :concurso "; 

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("concurso", entidadeNova.getConcurso());

		// existeRegistroSql receives the SQL text with the parameter map whose key matches the
		// :concurso placeholder name.
		if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
			// The key is built from the lowercased operation name; when that yields "insercao" or
			// "alteracao" it matches a key in getErrorMessage, otherwise the raw key is returned
			// as the message.
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.concursovagas"));
		}

	}

	/**Rotina para validacao dos tipos de validacao de chave estrangeira FkLyConcursovagaLyConc2*/

	protected void validarForeignKeyFkLyConcursovagaLyConc2(Ly_concurso_vagas entidadeVelha, Ly_concurso_vagas entidadeNova,
			OperacaoDAO operacao) {

		// Same gating as the concurso check: only insertion or alteration with a non-null
		// concurso_vagas proceeds to the lookup.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getConcurso_vagas() == null) {
				return;
			}
			// An alteration that keeps the same concurso_vagas value returns without querying.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getConcurso_vagas().equals(entidadeVelha.getConcurso_vagas()))) {
				return;
			}
		} else {
			return;
		}

		// Looks up the concurso_vagas value against LY_CONCURSO.CONCURSO, bound through the
		// :concurso_vagas parameter.
		String query =

		" SELECT DISTINCT 1 FROM LY_CONCURSO " +
			"WHERE  LY_CONCURSO.CONCURSO = :concurso_vagas "; 

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("concurso_vagas", entidadeNova.getConcurso_vagas());

		if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
			// Uses the same message key as the concurso check, so a failure here reads identically
			// to a failure in validarForeignKeyFkLyConcursovagaLyConc1.
			throw new LyceumException(this.getErrorMessage("lyceum.ly_concurso_vagas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.concurso.associado.a.concursovagas"));
		}

	}

	/**Rotina para validacao dos tipos de validacao de chave estrangeira*/

	@Override
	protected void validarForeignKey(Ly_concurso_vagas entidadeVelha, Ly_concurso_vagas entidadeNova, OperacaoDAO operacao) {

		// Runs the concurso check before the concurso_vagas check; the first one that throws stops
		// the second.
		validarForeignKeyFkLyConcursovagaLyConc1(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyConcursovagaLyConc2(entidadeVelha, entidadeNova, operacao);

	}

	/**Rotina para execucao de procedure para inicio da insercao (PrI)*/

	@Override
	protected String executePrI(Ly_concurso_vagas entidade) {

		// When the procedure is not present, null is returned and the entity is left untouched.
		if (this.existeEP("a_APrI_LY_CONCURSO_VAGAS") == false) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the statement is
		// closed by try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Thirteen placeholders: position 1 carries the error text, positions 2 to 13 carry the
		// twelve columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONCURSO_VAGAS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 is sent as null and registered as an output below, so the procedure fills
			// it with its error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getConcurso_vagas());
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

			// All thirteen positions are registered as VARCHAR outputs, making positions 2 to 13
			// in-out so the procedure can replace column values before insertion.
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

			// The returned error may be null or text; it is passed back to the caller as-is.
			erro = stmt.getString(1);
			// Every field is overwritten with what the procedure returned, so a procedure that
			// leaves a parameter null clears that field on the entity.
			entidade.setConcurso(stmt.getString(2));
			entidade.setConcurso_vagas(stmt.getString(3));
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
			// Both paths rethrow the driver message as TechneApplicationException, whatever the
			// vendor error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**Rotina para execucao de procedure para finalizacao da insercao (PoI)*/

	@Override
	protected String executePoI(Ly_concurso_vagas entidade) {

		// After-insert hook; a missing procedure yields null.
		if (this.existeEP("a_APoI_LY_CONCURSO_VAGAS") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONCURSO_VAGAS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Same thirteen-position layout as the before-insert call, but only position 1 is an
			// output, so the entity is never changed here.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getConcurso_vagas());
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

			// Only the error text is read back; values the procedure may alter in its own
			// parameters are not copied to the entity.
			erro = stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException carrying the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**Rotina para execucao de procedure para inicio de alteracao (PrU)*/

	@Override
	protected String executePrU(Ly_concurso_vagas entidadeNova, Ly_concurso_vagas entidadeVelha) {

		// Before-update hook; a missing procedure yields null and leaves entidadeNova unchanged.
		if (this.existeEP("a_APrU_LY_CONCURSO_VAGAS") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Twenty-five placeholders: 1 is the error text, 2 to 13 the old row, 14 to 25 the new
		// row, each block in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONCURSO_VAGAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Old values occupy positions 2 to 13 and are input only; for example, the old
			// concurso goes to position 2.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getConcurso_vagas());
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
			// New values start at position 14, twelve after their old counterparts: the new
			// concurso is 14 while the old one is 2.
			stmt.setString(14, entidadeNova.getConcurso());
			stmt.setString(15, entidadeNova.getConcurso_vagas());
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

			// Only the error position and the new-value block 14 to 25 are outputs, so the
			// procedure can rewrite the new row but not the old.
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
			// Copies positions 14 to 25 back onto entidadeNova, replacing each new field with the
			// procedure's value, including null.
			entidadeNova.setConcurso(stmt.getString(14));
			entidadeNova.setConcurso_vagas(stmt.getString(15));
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
			// Every SQLException is rethrown as TechneApplicationException with the driver
			// message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**Rotina para execucao de procedure para finalizacao de alteracao (PoU)*/

	@Override
	protected String executePoU(Ly_concurso_vagas entidadeNova, Ly_concurso_vagas entidadeVelha) {

		// After-update hook; a missing procedure yields null.
		if (this.existeEP("a_APoU_LY_CONCURSO_VAGAS") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONCURSO_VAGAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Uses the same twenty-five-position layout as the before-update call, old row at 2 to
			// 13 and new row at 14 to 25.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getConcurso_vagas());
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
			stmt.setString(14, entidadeNova.getConcurso());
			stmt.setString(15, entidadeNova.getConcurso_vagas());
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

			// Only position 1 is read back, so neither entity is modified by this hook.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			// Any SQLException is wrapped in TechneApplicationException with the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**Rotina para execucao de procedure para inicio de remocao (PrD)*/

	@Override
	protected String executePrD(Ly_concurso_vagas entidade) {

		// Before-delete hook; a missing procedure yields null.
		if (this.existeEP("a_APrD_LY_CONCURSO_VAGAS") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Same thirteen-position layout as the insert hooks, carrying the row about to be deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONCURSO_VAGAS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getConcurso_vagas());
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

			// All thirteen positions are outputs, so the procedure can alter the values held by
			// the entity being deleted.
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

			// The error text is read first, then positions 2 to 13 overwrite the entity's fields,
			// including any nulls the procedure returns.
			erro = stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setConcurso_vagas(stmt.getString(3));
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
			// Any SQLException is wrapped in TechneApplicationException with the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	/**Rotina para execucao de procedure para finalizacao da remocao (PoD)*/

	@Override
	protected String executePoD(Ly_concurso_vagas entidade) {

		// After-delete hook; a missing procedure yields null.
		if (this.existeEP("a_APoD_LY_CONCURSO_VAGAS") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Receives the deleted row's twelve column values in positions 2 to 13.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONCURSO_VAGAS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getConcurso_vagas());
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

			// Only the error position is an output; the entity is left as it was.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			// Any SQLException is wrapped in TechneApplicationException with the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

}
