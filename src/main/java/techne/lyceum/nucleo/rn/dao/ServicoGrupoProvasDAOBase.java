/*
 * Abstract data-access base for rows of table LY_GRUPO_PROVAS, typed to the entity Ly_grupo_provas
 * and overriding hooks declared in ServicoDAO. It supplies the table name and a column list, turns
 * message keys into user texts, and validates an entity before an insert, update or removal:
 * required key fields, maximum lengths, primary-key existence, a foreign key into LY_PROVA_DISCIP
 * and rows in LY_PROVAS_POR_GRUPO that still point at the row. Every failed check throws
 * LyceumException with a text from getErrorMessage, so validation and messages share one set of
 * keys. It also calls optional stored procedures around each operation, passing the row's fields
 * and reading back an error text. All database work goes through the repository returned by
 * getRepositorio().
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_grupo_provas;

/**
 * Abstract, so a concrete subclass must exist before any of these hooks run; all validation and
 * procedure calls act only on Ly_grupo_provas instances.
 */
public abstract class ServicoGrupoProvasDAOBase extends ServicoDAO<Ly_grupo_provas>
{

	/**
	 * Gives the physical table name; it matches the LY_GRUPO_PROVAS suffix of the stored procedure
	 * names used further down.
	 */
	public String getTabela()
	{
		return "LY_GRUPO_PROVAS";
	}

	/**
	 * Builds column metadata as one DataMap per column with keys nomeColuna, tipoColuna and
	 * tamanhoColuna, in the same order the stored procedures receive the fields (DISCIPLINA,
	 * PROVA_OFICIAL, GRUPO, FORMULA, FL_FIELD_01 to FL_FIELD_10). The sizes here must stay equal
	 * to the limits hard-coded in validarTamanhoCampos, since nothing links the two.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// A new list is built on every call, so a caller that changes it does not affect later
		// callers.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// DISCIPLINA, PROVA_OFICIAL and GRUPO are the three fields validarNull requires and the
		// three used to look up referencing rows in LY_PROVAS_POR_GRUPO.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		// Size 10 here matches the 10-character limit checked for prova_oficial, the narrowest of
		// the columns.
		DataMap prova_oficial = new DataMap();
		prova_oficial.put("nomeColuna", "PROVA_OFICIAL");
		prova_oficial.put("tipoColuna", "T_PROVA10");
		prova_oficial.put("tamanhoColuna", 10);
		listaColunas.add(prova_oficial);

		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);

		// FORMULA is optional: validarNull does not check it, only its 500-character length is
		// enforced.
		DataMap formula = new DataMap();
		formula.put("nomeColuna", "FORMULA");
		formula.put("tipoColuna", "T_ALFA500");
		formula.put("tamanhoColuna", 500);
		listaColunas.add(formula);

		// The ten FL_FIELD columns all share the same type and a 2000-character limit, and none of
		// them is required.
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

		// The list holds 14 entries, the same count as the procedure parameters that carry one
		// row's fields.
		return listaColunas;
	}

	/**
	 * Resolves a message key to a text: for a known key it asks MensagemLyceum first and uses its
	 * answer unless that answer equals the key, which the code treats as no entry; then it falls
	 * back to the fixed Portuguese text. For example, the key for a missing disciplina yields the
	 * configured text if one exists, else "Campo disciplina não informado.". A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave)
	{
		// Keys are grouped as required-field keys, size keys, primary-key keys, then the
		// foreign-key and reference keys whose middle segment is an operation name.
		if (chave.equals("lyceum.ly_grupo_provas.cadastro.campo.disciplina.nao.informado"))
		{

			// This test-then-return pattern repeats in each branch; a configured text that happens
			// to equal its own key is indistinguishable from a missing one and leads to the
			// fallback.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo disciplina não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo disciplina não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.campo.prova_oficial.nao.informado"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo prova_oficial não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.prova_oficial.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo prova_oficial não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.campo.grupo.nao.informado"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo grupo não informado.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.grupo.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo grupo não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.formula.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo formula não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_01 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_02 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_03 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_04 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_05 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_06 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_07 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_08 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_09 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo fl_field_10 não permitido.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.grupoprovas.nao.cadastrado"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "GrupoProvas não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.grupoprovas.ja.cadastrado"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "GrupoProvas já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.insercao.nao.permitida.nao.existe.provadiscip.associado.a.grupoprovas"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Inserção não permitida: não existe ProvaDiscip associado a GrupoProvas.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.alteracao.nao.permitida.nao.existe.provadiscip.associado.a.grupoprovas"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Alteração não permitida: não existe ProvaDiscip associado a GrupoProvas.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.remocao.nao.permitida.existe.grupoprovas.associado.a.provasporgrupo"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Remoção não permitida: existe GrupoProvas associado a ProvasPorGrupo.";
		}
		else if (chave.equals("lyceum.ly_grupo_provas.cadastro.alteracao.nao.permitida.existe.grupoprovas.associado.a.provasporgrupo"))
		{

			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Alteração não permitida: existe GrupoProvas associado a ProvasPorGrupo.";
		}

		// Any key not listed comes back unchanged, so a mistyped key shows up to the user as the
		// key text itself.
		return chave;
	}

	/**
	 * Checks the three key fields in order disciplina, prova_oficial, grupo and throws on the
	 * first one that Validacoes.ehNullOuVazio rejects, so only one missing field is reported per
	 * call.
	 */
	protected void validarNull(Ly_grupo_provas entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.campo.disciplina.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getProva_oficial()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.campo.prova_oficial.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getGrupo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.campo.grupo.nao.informado"));
	}

	/**
	 * Enforces per-field character limits, skipping null values since presence is checked
	 * separately by validarNull. Lengths are Java String lengths, so a 20-character disciplina
	 * passes and a 21-character one throws; checks run in column order and stop at the first field
	 * that is too long.
	 */
	protected void validarTamanhoCampos(Ly_grupo_provas entidade)
	{
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.disciplina.nao.permitido"));

		if (entidade.getProva_oficial() != null && entidade.getProva_oficial().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.prova_oficial.nao.permitido"));

		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.grupo.nao.permitido"));

		if (entidade.getFormula() != null && entidade.getFormula().length() > 500)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.formula.nao.permitido"));

		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_01.nao.permitido"));

		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_02.nao.permitido"));

		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_03.nao.permitido"));

		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_04.nao.permitido"));

		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_06.nao.permitido"));

		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_07.nao.permitido"));

		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_08.nao.permitido"));

		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_09.nao.permitido"));

		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}

	/**
	 * Chooses which entity to validate by operation: the new row for an insert, the old row for a
	 * removal, and both for an update.
	 */
	@Override
	protected void validarCampos(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao)
	{
		// An operation value other than these three matches no branch and no field checks run.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new row is checked before the old one, so when both are invalid the error
			// describes the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Verifies primary-key existence through the repository, with the rule reversed for inserts:
	 * removal and update need the key to exist, insertion needs it to be absent.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// For a removal a null key is rejected as not registered, unlike the other branches
			// where a null key skips the check.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_provas.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.grupoprovas.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The check uses the new key, so an update whose new key values are not already
			// present in the table is rejected even when the old row exists.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_provas.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.grupoprovas.nao.cadastrado"));

		}
		else if (operacao == OperacaoDAO.INSERCAO)

			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_provas.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro.grupoprovas.ja.cadastrado"));
	}

	/**
	 * Requires that the pair disciplina and prova_oficial of the new row exists in
	 * LY_PROVA_DISCIP, where the second value is matched against column PROVA. Removals are not
	 * checked.
	 */
	protected void validarForeignKeyFkLyGrupoProvasLyProvaDiscip(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao)
	{
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			// If either half of the pair is null there is nothing to look up and the check passes.
			if ((entidadeNova.getDisciplina() == null) || (entidadeNova.getProva_oficial() == null))
				return;

			// On update the lookup is skipped only when both values equal the old ones;
			// String.equals is case-sensitive, so changing only the letter case of either value
			// triggers a new lookup.
			if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && (entidadeNova.getProva_oficial().equals(entidadeVelha.getProva_oficial())))
					return;
			// Values are bound through named parameters in the map below rather than concatenated
			// into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_PROVA_DISCIP WHERE  LY_PROVA_DISCIP.DISCIPLINA = :disciplina  AND  LY_PROVA_DISCIP.PROVA = :prova_oficial ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("prova_oficial", entidadeNova.getProva_oficial());

			// The error key embeds operacao.toString().toLowerCase(); with INSERCAO this gives the
			// segment insercao, matching a key in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.provadiscip.associado.a.grupoprovas"));
		}
	}

	/**
	 * The only foreign-key check for this table; further ones would be added as calls here.
	 */
	@Override
	protected void validarForeignKey(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyGrupoProvasLyProvaDiscip(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks a removal while LY_PROVAS_POR_GRUPO still has a row with the same disciplina, grupo
	 * and prova_oficial, all three taken from the old row. Inserts and updates pass without any
	 * query.
	 */
	protected void validarReferenceFkLyProvasPorGrupoLyGrupoProvas(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PROVAS_POR_GRUPO WHERE  LY_PROVAS_POR_GRUPO.DISCIPLINA = :disciplina  AND  LY_PROVAS_POR_GRUPO.GRUPO = :grupo  AND  LY_PROVAS_POR_GRUPO.PROVA_OFICIAL = :prova_oficial ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("grupo", entidadeVelha.getGrupo());
			params.put("prova_oficial", entidadeVelha.getProva_oficial());

			// Unlike the foreign-key check, finding a row here is the failure case.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_provas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoprovas.associado.a.provasporgrupo"));
		}
	}

	/**
	 * The only reference check for this table; more referencing tables would be checked by adding
	 * calls here.
	 */
	@Override
	protected void validarReferencias(Ly_grupo_provas entidadeVelha, Ly_grupo_provas entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyProvasPorGrupoLyGrupoProvas(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls stored procedure a_APrI_LY_GRUPO_PROVAS when existeEP reports it, returning null
	 * otherwise. Parameter 1 carries the procedure's error text; parameters 2 to 15 carry the 14
	 * fields in the column-list order and are also registered as out, so the procedure can rewrite
	 * the entity before it is stored.
	 */
	@Override
	protected String executePrI(Ly_grupo_provas entidade)
	{
		// A null return means the procedure is absent; when it runs, the returned value is
		// whatever it left in parameter 1, which may itself be null.
		if (!existeEP("a_APrI_LY_GRUPO_PROVAS"))
			return null;

		// Only the statement is inside the try-with-resources and is closed here; the connection
		// obtained from the repository stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_PROVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{


			// Parameter 1 is sent as null and registered as out below, making it an in/out slot
			// for the error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva_oficial());
			stmt.setString(4, entidade.getGrupo());
			stmt.setString(5, entidade.getFormula());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());

			// Registering parameters 2 to 15 as out, on top of setting them, turns each field into
			// an in/out value.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			stmt.execute();

			// Out values are read only after execute; the positions must match the procedure's
			// signature exactly, or fields land in the wrong setters.
			erro = stmt.getString(1);
			// Every field is overwritten from the procedure, so a field the procedure returns as
			// null becomes null on the entity.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setProva_oficial(stmt.getString(3));
			entidade.setGrupo(stmt.getString(4));
			entidade.setFormula(stmt.getString(5));
			entidade.setFl_field_01(stmt.getString(6));
			entidade.setFl_field_02(stmt.getString(7));
			entidade.setFl_field_03(stmt.getString(8));
			entidade.setFl_field_04(stmt.getString(9));
			entidade.setFl_field_05(stmt.getString(10));
			entidade.setFl_field_06(stmt.getString(11));
			entidade.setFl_field_07(stmt.getString(12));
			entidade.setFl_field_08(stmt.getString(13));
			entidade.setFl_field_09(stmt.getString(14));
			entidade.setFl_field_10(stmt.getString(15));

			return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI_LY_GRUPO_PROVAS with the same 15 parameters as executePrI, but only parameter 1
	 * is registered as out, so the entity is never changed by this call.
	 */
	@Override
	protected String executePoI(Ly_grupo_provas entidade)
	{
		if (!existeEP("a_APoI_LY_GRUPO_PROVAS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_PROVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{


			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva_oficial());
			stmt.setString(4, entidade.getGrupo());
			stmt.setString(5, entidade.getFormula());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_GRUPO_PROVAS with 29 parameters: 1 for the error text, 2 to 15 for the old
	 * row and 16 to 29 for the new row, each block in column-list order. Only 1 and 16 to 29 are
	 * out, so the procedure can rewrite the new values but not the old ones.
	 */
	@Override
	protected String executePrU(Ly_grupo_provas entidadeNova, Ly_grupo_provas entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_GRUPO_PROVAS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_PROVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{


			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getProva_oficial());
			stmt.setString(4, entidadeVelha.getGrupo());
			stmt.setString(5, entidadeVelha.getFormula());
			stmt.setString(6, entidadeVelha.getFl_field_01());
			stmt.setString(7, entidadeVelha.getFl_field_02());
			stmt.setString(8, entidadeVelha.getFl_field_03());
			stmt.setString(9, entidadeVelha.getFl_field_04());
			stmt.setString(10, entidadeVelha.getFl_field_05());
			stmt.setString(11, entidadeVelha.getFl_field_06());
			stmt.setString(12, entidadeVelha.getFl_field_07());
			stmt.setString(13, entidadeVelha.getFl_field_08());
			stmt.setString(14, entidadeVelha.getFl_field_09());
			stmt.setString(15, entidadeVelha.getFl_field_10());

			// The new row starts at 16, exactly 14 positions after the old row's first field at 2.
			stmt.setString(16, entidadeNova.getDisciplina());
			stmt.setString(17, entidadeNova.getProva_oficial());
			stmt.setString(18, entidadeNova.getGrupo());
			stmt.setString(19, entidadeNova.getFormula());
			stmt.setString(20, entidadeNova.getFl_field_01());
			stmt.setString(21, entidadeNova.getFl_field_02());
			stmt.setString(22, entidadeNova.getFl_field_03());
			stmt.setString(23, entidadeNova.getFl_field_04());
			stmt.setString(24, entidadeNova.getFl_field_05());
			stmt.setString(25, entidadeNova.getFl_field_06());
			stmt.setString(26, entidadeNova.getFl_field_07());
			stmt.setString(27, entidadeNova.getFl_field_08());
			stmt.setString(28, entidadeNova.getFl_field_09());
			stmt.setString(29, entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// Results are copied into entidadeNova only; entidadeVelha keeps the values it was
			// called with.
			entidadeNova.setDisciplina(stmt.getString(16));
			entidadeNova.setProva_oficial(stmt.getString(17));
			entidadeNova.setGrupo(stmt.getString(18));
			entidadeNova.setFormula(stmt.getString(19));
			entidadeNova.setFl_field_01(stmt.getString(20));
			entidadeNova.setFl_field_02(stmt.getString(21));
			entidadeNova.setFl_field_03(stmt.getString(22));
			entidadeNova.setFl_field_04(stmt.getString(23));
			entidadeNova.setFl_field_05(stmt.getString(24));
			entidadeNova.setFl_field_06(stmt.getString(25));
			entidadeNova.setFl_field_07(stmt.getString(26));
			entidadeNova.setFl_field_08(stmt.getString(27));
			entidadeNova.setFl_field_09(stmt.getString(28));
			entidadeNova.setFl_field_10(stmt.getString(29));

			return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoU_LY_GRUPO_PROVAS with the same 29-parameter layout as executePrU, but reads back
	 * only the error text, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_grupo_provas entidadeNova, Ly_grupo_provas entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_GRUPO_PROVAS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_PROVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{


			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getProva_oficial());
			stmt.setString(4, entidadeVelha.getGrupo());
			stmt.setString(5, entidadeVelha.getFormula());
			stmt.setString(6, entidadeVelha.getFl_field_01());
			stmt.setString(7, entidadeVelha.getFl_field_02());
			stmt.setString(8, entidadeVelha.getFl_field_03());
			stmt.setString(9, entidadeVelha.getFl_field_04());
			stmt.setString(10, entidadeVelha.getFl_field_05());
			stmt.setString(11, entidadeVelha.getFl_field_06());
			stmt.setString(12, entidadeVelha.getFl_field_07());
			stmt.setString(13, entidadeVelha.getFl_field_08());
			stmt.setString(14, entidadeVelha.getFl_field_09());
			stmt.setString(15, entidadeVelha.getFl_field_10());

			stmt.setString(16, entidadeNova.getDisciplina());
			stmt.setString(17, entidadeNova.getProva_oficial());
			stmt.setString(18, entidadeNova.getGrupo());
			stmt.setString(19, entidadeNova.getFormula());
			stmt.setString(20, entidadeNova.getFl_field_01());
			stmt.setString(21, entidadeNova.getFl_field_02());
			stmt.setString(22, entidadeNova.getFl_field_03());
			stmt.setString(23, entidadeNova.getFl_field_04());
			stmt.setString(24, entidadeNova.getFl_field_05());
			stmt.setString(25, entidadeNova.getFl_field_06());
			stmt.setString(26, entidadeNova.getFl_field_07());
			stmt.setString(27, entidadeNova.getFl_field_08());
			stmt.setString(28, entidadeNova.getFl_field_09());
			stmt.setString(29, entidadeNova.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrD_LY_GRUPO_PROVAS with the row being removed; as in executePrI all 15 parameters
	 * are in/out, so the procedure's values replace the entity's fields even though the row is
	 * being deleted.
	 */
	@Override
	protected String executePrD(Ly_grupo_provas entidade)
	{
		if (!existeEP("a_APrD_LY_GRUPO_PROVAS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_PROVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{


			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva_oficial());
			stmt.setString(4, entidade.getGrupo());
			stmt.setString(5, entidade.getFormula());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setProva_oficial(stmt.getString(3));
			entidade.setGrupo(stmt.getString(4));
			entidade.setFormula(stmt.getString(5));
			entidade.setFl_field_01(stmt.getString(6));
			entidade.setFl_field_02(stmt.getString(7));
			entidade.setFl_field_03(stmt.getString(8));
			entidade.setFl_field_04(stmt.getString(9));
			entidade.setFl_field_05(stmt.getString(10));
			entidade.setFl_field_06(stmt.getString(11));
			entidade.setFl_field_07(stmt.getString(12));
			entidade.setFl_field_08(stmt.getString(13));
			entidade.setFl_field_09(stmt.getString(14));
			entidade.setFl_field_10(stmt.getString(15));

			return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD_LY_GRUPO_PROVAS with the removed row's fields and returns only the error text
	 * from parameter 1, leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_grupo_provas entidade)
	{
		if (!existeEP("a_APoD_LY_GRUPO_PROVAS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_PROVAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{


			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva_oficial());
			stmt.setString(4, entidade.getGrupo());
			stmt.setString(5, entidade.getFormula());
			stmt.setString(6, entidade.getFl_field_01());
			stmt.setString(7, entidade.getFl_field_02());
			stmt.setString(8, entidade.getFl_field_03());
			stmt.setString(9, entidade.getFl_field_04());
			stmt.setString(10, entidade.getFl_field_05());
			stmt.setString(11, entidade.getFl_field_06());
			stmt.setString(12, entidade.getFl_field_07());
			stmt.setString(13, entidade.getFl_field_08());
			stmt.setString(14, entidade.getFl_field_09());
			stmt.setString(15, entidade.getFl_field_10());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
