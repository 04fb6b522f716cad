/*
 * Describes the LY_FICHA_MEDICA_ALERGIA table to the ServicoDAO base and guards writes to it with
 * column metadata, message lookup, field checks and calls to optional stored procedures.
 * validarCampos, validarPrimaryKey and validarForeignKey each use the OperacaoDAO value to pick
 * which entity to check. Each failing check throws LyceumException with text produced by
 * getErrorMessage. Each of the six execute methods calls one stored procedure only when existeEP
 * reports it present, passes every column as a parameter and reads an error string back from
 * parameter 1. executePrI, executePrU and executePrD also copy the procedure's output values back
 * into the entity. All database access goes through the inherited getRepositorio().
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
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;

/**
 * Abstract, so only a concrete subclass is instantiated; this level holds the table-specific parts
 * for Ly_ficha_medica_alergia entities.
 */
public abstract class ServicoFichaMedicaAlergiaDAOBase extends
		ServicoDAO<Ly_ficha_medica_alergia> {

	/**
	 * Returns the fixed table name, which also appears in uppercase inside every stored procedure
	 * name used below.
	 */
	public String getTabela() {
		return "LY_FICHA_MEDICA_ALERGIA";
	}

	/**
	 * Builds a new list on every call, one DataMap per column with keys nomeColuna, tipoColuna and
	 * tamanhoColuna, in the order ALERGIA, PESSOA, FICHA, APRESENTA_ALERGIA, OBSERVACOES, then
	 * FL_FIELD_01 to FL_FIELD_05. The sizes here (10, 10, 10, 15 and 2000) are the limits
	 * validarTamanhoCampos enforces, so changing one without the other lets them disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// The numeric columns ALERGIA, PESSOA and FICHA are declared with size 10, which
		// validarTamanhoCampos reads as at most 10 characters in the value's toString form.
		DataMap alergia = new DataMap();
		alergia.put("nomeColuna", "ALERGIA");
		alergia.put("tipoColuna", "T_NUMERO");
		alergia.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(alergia);

		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(pessoa);

		DataMap ficha = new DataMap();
		ficha.put("nomeColuna", "FICHA");
		ficha.put("tipoColuna", "T_NUMERO");
		ficha.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(ficha);

		// APRESENTA_ALERGIA is the only short text column, and validarNull requires it, unlike
		// OBSERVACOES and the FL_FIELD columns.
		DataMap apresenta_alergia = new DataMap();
		apresenta_alergia.put("nomeColuna", "APRESENTA_ALERGIA");
		apresenta_alergia.put("tipoColuna", "T_ALFASMALL");
		apresenta_alergia.put("tamanhoColuna", Integer.valueOf(15));
		listaColunas.add(apresenta_alergia);

		DataMap observacoes = new DataMap();
		observacoes.put("nomeColuna", "OBSERVACOES");
		observacoes.put("tipoColuna", "T_ALFAEXTRALARGE");
		observacoes.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(observacoes);

		// FL_FIELD_01 through FL_FIELD_05 share type and size with OBSERVACOES and are never
		// required by validarNull.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_05);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text through a chain of exact string comparisons. For a known
	 * key, MensagemLyceum.get(chave) is tried first: if it returns anything other than the key
	 * itself, that text is used, otherwise the built-in Portuguese fallback is returned. A null
	 * chave throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {

		// Keys ending in campo.X.nao.informado are raised by validarNull, and keys containing
		// tamanho.campo.X.nao.permitido are raised by validarTamanhoCampos.
		if (chave.equals("lyceum.ly_ficha_medica_alergia.cadastro.campo.alergia.nao.informado")) {
			// On a hit MensagemLyceum.get is called twice, once for the comparison and once for
			// the returned value.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo alergia não informado.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.alergia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo alergia não permitido.";
		}

		else if (chave.equals("lyceum.ly_ficha_medica_alergia.cadastro.campo.pessoa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo pessoa não informado.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo pessoa não permitido.";
		}

		else if (chave.equals("lyceum.ly_ficha_medica_alergia.cadastro.campo.ficha.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ficha não informado.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.ficha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ficha não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.campo.apresenta_alergia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo apresenta_alergia não informado.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.apresenta_alergia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo apresenta_alergia não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.observacoes.nao.permitido")) {
			// OBSERVACOES and the FL_FIELD columns have only size keys and no nao.informado keys,
			// since validarNull never checks them.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo observacoes não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_01 não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_02 não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_03 não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_04 não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_05 não permitido.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.fichamedicaalergia.nao.cadastrado")) {
			// The nao.cadastrado and ja.cadastrado keys are raised by validarPrimaryKey for a
			// missing record and a duplicate record respectively.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "FichaMedicaAlergia não cadastrado.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.fichamedicaalergia.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "FichaMedicaAlergia já cadastrado.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.insercao.nao.permitida.nao.existe.alergia.associado.a.fichamedicaalergia")) {
			// The four insercao and alteracao keys below never appear as whole literals elsewhere.
			// The foreign key checks assemble them from the operation name, so these literals must
			// keep exactly the same spelling.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Alergia associado a FichaMedicaAlergia.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.alteracao.nao.permitida.nao.existe.alergia.associado.a.fichamedicaalergia")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Alergia associado a FichaMedicaAlergia.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.insercao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicaalergia")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe FichaMedica associado a FichaMedicaAlergia.";
		}

		else if (chave
				.equals("lyceum.ly_ficha_medica_alergia.cadastro.alteracao.nao.permitida.nao.existe.fichamedica.associado.a.fichamedicaalergia")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe FichaMedica associado a FichaMedicaAlergia.";
		}

		// Any key not matched above, including one assembled from an operation other than
		// insertion or alteration, is returned unchanged as the message.
		return chave;

	}

	// Region "Validacoes"

	protected void validarNull(Ly_ficha_medica_alergia entidade,
			boolean validaIdentity) {

		// The required fields are checked in a fixed order and each check throws at once, so when
		// several are missing only ALERGIA, the first, is reported.
		if (Validacoes.ehNullOuVazio(entidade.getAlergia()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.campo.alergia.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getPessoa()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.campo.pessoa.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getFicha()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.campo.ficha.nao.informado"));

		// APRESENTA_ALERGIA is a String while the three fields above are numeric objects; in every
		// case Validacoes.ehNullOuVazio decides what counts as not given.
		if (Validacoes.ehNullOuVazio(entidade.getApresenta_alergia()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.campo.apresenta_alergia.nao.informado"));

	}

	/**
	 * Rejects values longer than the column sizes in getDefinicaoColunas. Null fields pass, so
	 * required fields depend on validarNull. Numeric fields are measured by the length of
	 * toString(): 1234567890 has 10 characters and passes, 12345678901 has 11 and fails, and a
	 * minus sign counts, so -1234567890 fails too.
	 */
	protected void validarTamanhoCampos(Ly_ficha_medica_alergia entidade) {

		if (entidade.getAlergia() != null
				&& entidade.getAlergia().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.alergia.nao.permitido"));
		if (entidade.getPessoa() != null
				&& entidade.getPessoa().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.pessoa.nao.permitido"));
		if (entidade.getFicha() != null
				&& entidade.getFicha().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.ficha.nao.permitido"));
		// Text fields are measured with String.length(), so the limits of 15 and 2000 count UTF-16
		// chars rather than bytes.
		if (entidade.getApresenta_alergia() != null
				&& entidade.getApresenta_alergia().length() > 15)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.apresenta_alergia.nao.permitido"));
		if (entidade.getObservacoes() != null
				&& entidade.getObservacoes().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.observacoes.nao.permitido"));
		if (entidade.getFl_field_01() != null
				&& entidade.getFl_field_01().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if (entidade.getFl_field_02() != null
				&& entidade.getFl_field_02().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if (entidade.getFl_field_03() != null
				&& entidade.getFl_field_03().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if (entidade.getFl_field_04() != null
				&& entidade.getFl_field_04().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if (entidade.getFl_field_05() != null
				&& entidade.getFl_field_05().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

	}

	/**
	 * Checks the new entity on insertion, the old one on removal, and both on alteration, new
	 * first. Any other operation value passes with no checks. On each entity the null checks run
	 * before the size checks, so a missing field is reported ahead of an oversized one.
	 */
	@Override
	protected void validarCampos(Ly_ficha_medica_alergia entidadeVelha,
			Ly_ficha_medica_alergia entidadeNova, OperacaoDAO operacao) {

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
	 * Calls getRepositorio().existePK to match the entity's primary key against stored rows, with
	 * a different rule for each operation.
	 */
	@Override
	protected void validarPrimaryKey(Ly_ficha_medica_alergia entidadeVelha,
			Ly_ficha_medica_alergia entidadeNova, OperacaoDAO operacao) {

		// Removal needs a non-null key that exists; a null key from getPK() is also reported as
		// not registered.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_ficha_medica_alergia.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.fichamedicaalergia.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration fails only when the new entity has a key that no stored row has; a null
			// key passes here.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_ficha_medica_alergia.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.fichamedicaalergia.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null
				&& getRepositorio().existePK(entidadeNova.getPK(),
						Ly_ficha_medica_alergia.class)) {
			// Insertion fails only when the new entity carries a key that already exists. A null
			// key, or one not yet stored, is allowed.
			throw new LyceumException(
					getErrorMessage("lyceum.ly_ficha_medica_alergia.cadastro.fichamedicaalergia.ja.cadastrado"));
		}
	}

	/**
	 * Validando foreign key para tabela Alergia associado a entidade
	 * FichaMedicaAlergia
	 */
	protected void validarForeignKeyFkFichaMedAlergia(
			Ly_ficha_medica_alergia entidadeVelha,
			Ly_ficha_medica_alergia entidadeNova, OperacaoDAO operacao) {
		// Only insertion and alteration are checked; removal never queries LY_ALERGIA here.
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// A null ALERGIA skips the lookup entirely and leaves that case to validarNull.
			if (entidadeNova.getAlergia() == null)
				return;

			// On alteration an unchanged ALERGIA is not looked up again. A changed value triggers
			// the lookup, as does an old value of null, because equals(null) is false.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getAlergia().equals(
							entidadeVelha.getAlergia()))
				return;

			// The value is bound as the named parameter :alergia through the params map rather
			// than written into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_ALERGIA WHERE  LY_ALERGIA.ALERGIA = :alergia ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("alergia", entidadeNova.getAlergia());

			// The message key is built from the operation. If operacao.toString() lowercases to
			// insercao, the key becomes
			// lyceum.ly_ficha_medica_alergia.cadastro.insercao.nao.permitida.nao.existe.alergia.associado.a.fichamedicaalergia,
			// which matches a branch in getErrorMessage, and alteracao matches the other.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage(new StringBuilder(
								"lyceum.ly_ficha_medica_alergia.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.alergia.associado.a.fichamedicaalergia")
								.toString()));

		}
	}

	/**
	 * Validando foreign key para tabela FichaMedica associado a entidade
	 * FichaMedicaAlergia
	 */
	protected void validarForeignKeyFkFichaMedFichaMedAler(
			Ly_ficha_medica_alergia entidadeVelha,
			Ly_ficha_medica_alergia entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// FICHA and PESSOA together reference LY_FICHA_MEDICA, so a null in either one skips
			// the check.
			if (entidadeNova.getFicha() == null
					|| entidadeNova.getPessoa() == null)
				return;

			// On alteration the lookup is skipped only when FICHA and PESSOA are both unchanged;
			// changing either one checks the pair again.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getFicha()
							.equals(entidadeVelha.getFicha())
					&& entidadeNova.getPessoa().equals(
							entidadeVelha.getPessoa()))
				return;

			// Both values must match in the same LY_FICHA_MEDICA row, so a FICHA that exists only
			// under another PESSOA fails this check.
			String query = " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA WHERE  LY_FICHA_MEDICA.FICHA = :ficha "
					+ " AND  LY_FICHA_MEDICA.PESSOA = :pessoa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ficha", entidadeNova.getFicha());
			params.put("pessoa", entidadeNova.getPessoa());

			// Builds the failure key from the lowercased operation name, as in the ALERGIA check,
			// ending in nao.existe.fichamedica.associado.a.fichamedicaalergia.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage(new StringBuilder(
								"lyceum.ly_ficha_medica_alergia.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.fichamedica.associado.a.fichamedicaalergia")
								.toString()));

		}
	}

	/**
	 * Runs the ALERGIA check before the LY_FICHA_MEDICA check, so a row failing both reports the
	 * ALERGIA error. Each check issues at most one existence query.
	 */
	protected void validarForeignKey(Ly_ficha_medica_alergia entidadeVelha,
			Ly_ficha_medica_alergia entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkFichaMedAlergia(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkFichaMedFichaMedAler(entidadeVelha, entidadeNova,
				operacao);
	}

	// Fim Validacoes

	// Comandos SQL
	// executePrI
	protected String executePrI(Ly_ficha_medica_alergia entidade) {

		// When existeEP reports the procedure absent, the method returns null before any database
		// work.
		if (!existeEP("a_APrI_LY_FICHA_MEDICA_ALERGIA"))
			return null;

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call takes eleven parameters: the error text at 1, then the ten columns in
		// getDefinicaoColunas order, with ALERGIA at 2 and FL_FIELD_05 at 11.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_FICHA_MEDICA_ALERGIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 goes in as null and is registered as VARCHAR output below, which is how
			// the procedure hands back a message.
			stmt.setString(1, null);
			// Numeric fields are sent as a BigDecimal built from longValue(), or as SQL NULL when
			// the field is null. For example, an ALERGIA of 42 goes in as BigDecimal 42.
			stmt.setBigDecimal(
					2,
					entidade.getAlergia() != null ? new BigDecimal(entidade
							.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPessoa() != null ? new BigDecimal(entidade
							.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidade.getFicha() != null ? new BigDecimal(entidade
							.getFicha().longValue()) : null);
			stmt.setString(5, entidade.getApresenta_alergia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getFl_field_01());
			stmt.setString(8, entidade.getFl_field_02());
			stmt.setString(9, entidade.getFl_field_03());
			stmt.setString(10, entidade.getFl_field_04());
			stmt.setString(11, entidade.getFl_field_05());
			// Every parameter is registered for output as well as input, so each acts as in-out
			// and the procedure may change any value.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.execute();

			// After the call the entity is overwritten with the procedure's values. getLong
			// returns 0 for an SQL NULL, so a numeric field sent as null comes back as 0 rather
			// than null.
			erro = stmt.getString(1);
			entidade.setAlergia(stmt.getLong(2));
			entidade.setPessoa(stmt.getLong(3));
			entidade.setFicha(stmt.getLong(4));
			entidade.setApresenta_alergia(stmt.getString(5));
			entidade.setObservacoes(stmt.getString(6));
			entidade.setFl_field_01(stmt.getString(7));
			entidade.setFl_field_02(stmt.getString(8));
			entidade.setFl_field_03(stmt.getString(9));
			entidade.setFl_field_04(stmt.getString(10));
			entidade.setFl_field_05(stmt.getString(11));

		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException carrying the driver's message,
			// whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		// Returns the text left in parameter 1, which is null when the procedure sets no message.
		return erro;

	}

	// executePoI
	protected String executePoI(Ly_ficha_medica_alergia entidade) {

		// Uses the same existence guard and parameter layout as executePrI, but registers only
		// parameter 1 for output.
		if (!existeEP("a_APoI_LY_FICHA_MEDICA_ALERGIA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_FICHA_MEDICA_ALERGIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getAlergia() != null ? new BigDecimal(entidade
							.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPessoa() != null ? new BigDecimal(entidade
							.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidade.getFicha() != null ? new BigDecimal(entidade
							.getFicha().longValue()) : null);
			stmt.setString(5, entidade.getApresenta_alergia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getFl_field_01());
			stmt.setString(8, entidade.getFl_field_02());
			stmt.setString(9, entidade.getFl_field_03());
			stmt.setString(10, entidade.getFl_field_04());
			stmt.setString(11, entidade.getFl_field_05());
			// Only the error text is read back, so the entity keeps the values it was passed with.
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

	// executePrU
	protected String executePrU(Ly_ficha_medica_alergia entidadeNova,
			Ly_ficha_medica_alergia entidadeVelha) {

		// Takes both versions of the row; the guard returns null when the procedure is absent.
		if (!existeEP("a_APrU_LY_FICHA_MEDICA_ALERGIA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-one parameters: the error text at 1, the old row's ten columns at 2 to 11, and
		// the new row's ten columns at 12 to 21, each block in getDefinicaoColunas order. The
		// method takes entidadeNova first, but the call binds entidadeVelha first.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_FICHA_MEDICA_ALERGIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidadeVelha.getAlergia() != null ? new BigDecimal(
							entidadeVelha.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidadeVelha.getPessoa() != null ? new BigDecimal(
							entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidadeVelha.getFicha() != null ? new BigDecimal(
							entidadeVelha.getFicha().longValue()) : null);
			stmt.setString(5, entidadeVelha.getApresenta_alergia());
			stmt.setString(6, entidadeVelha.getObservacoes());
			stmt.setString(7, entidadeVelha.getFl_field_01());
			stmt.setString(8, entidadeVelha.getFl_field_02());
			stmt.setString(9, entidadeVelha.getFl_field_03());
			stmt.setString(10, entidadeVelha.getFl_field_04());
			stmt.setString(11, entidadeVelha.getFl_field_05());
			stmt.setBigDecimal(
					12,
					entidadeNova.getAlergia() != null ? new BigDecimal(
							entidadeNova.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					13,
					entidadeNova.getPessoa() != null ? new BigDecimal(
							entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					14,
					entidadeNova.getFicha() != null ? new BigDecimal(
							entidadeNova.getFicha().longValue()) : null);
			stmt.setString(15, entidadeNova.getApresenta_alergia());
			stmt.setString(16, entidadeNova.getObservacoes());
			stmt.setString(17, entidadeNova.getFl_field_01());
			stmt.setString(18, entidadeNova.getFl_field_02());
			stmt.setString(19, entidadeNova.getFl_field_03());
			stmt.setString(20, entidadeNova.getFl_field_04());
			stmt.setString(21, entidadeNova.getFl_field_05());
			// Only the error text and the new-row block 12 to 21 are registered as outputs; the
			// old values at 2 to 11 are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.execute();

			// Copies outputs 12 to 21 into entidadeNova and leaves entidadeVelha unchanged. As in
			// executePrI, a numeric output of SQL NULL is stored as 0.
			erro = stmt.getString(1);
			entidadeNova.setAlergia(stmt.getLong(12));
			entidadeNova.setPessoa(stmt.getLong(13));
			entidadeNova.setFicha(stmt.getLong(14));
			entidadeNova.setApresenta_alergia(stmt.getString(15));
			entidadeNova.setObservacoes(stmt.getString(16));
			entidadeNova.setFl_field_01(stmt.getString(17));
			entidadeNova.setFl_field_02(stmt.getString(18));
			entidadeNova.setFl_field_03(stmt.getString(19));
			entidadeNova.setFl_field_04(stmt.getString(20));
			entidadeNova.setFl_field_05(stmt.getString(21));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	// executePoU
	protected String executePoU(Ly_ficha_medica_alergia entidadeNova,
			Ly_ficha_medica_alergia entidadeVelha) {

		// Binds the old block and then the new block, as executePrU does, but reads back only
		// parameter 1, so neither entity changes.
		if (!existeEP("a_APoU_LY_FICHA_MEDICA_ALERGIA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_FICHA_MEDICA_ALERGIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidadeVelha.getAlergia() != null ? new BigDecimal(
							entidadeVelha.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidadeVelha.getPessoa() != null ? new BigDecimal(
							entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidadeVelha.getFicha() != null ? new BigDecimal(
							entidadeVelha.getFicha().longValue()) : null);
			stmt.setString(5, entidadeVelha.getApresenta_alergia());
			stmt.setString(6, entidadeVelha.getObservacoes());
			stmt.setString(7, entidadeVelha.getFl_field_01());
			stmt.setString(8, entidadeVelha.getFl_field_02());
			stmt.setString(9, entidadeVelha.getFl_field_03());
			stmt.setString(10, entidadeVelha.getFl_field_04());
			stmt.setString(11, entidadeVelha.getFl_field_05());
			stmt.setBigDecimal(
					12,
					entidadeNova.getAlergia() != null ? new BigDecimal(
							entidadeNova.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					13,
					entidadeNova.getPessoa() != null ? new BigDecimal(
							entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					14,
					entidadeNova.getFicha() != null ? new BigDecimal(
							entidadeNova.getFicha().longValue()) : null);
			stmt.setString(15, entidadeNova.getApresenta_alergia());
			stmt.setString(16, entidadeNova.getObservacoes());
			stmt.setString(17, entidadeNova.getFl_field_01());
			stmt.setString(18, entidadeNova.getFl_field_02());
			stmt.setString(19, entidadeNova.getFl_field_03());
			stmt.setString(20, entidadeNova.getFl_field_04());
			stmt.setString(21, entidadeNova.getFl_field_05());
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

	// executePrD
	protected String executePrD(Ly_ficha_medica_alergia entidade) {

		// Binds and reads back the same eleven in-out parameters as executePrI, here for the row
		// being removed.
		if (!existeEP("a_APrD_LY_FICHA_MEDICA_ALERGIA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_FICHA_MEDICA_ALERGIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getAlergia() != null ? new BigDecimal(entidade
							.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPessoa() != null ? new BigDecimal(entidade
							.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidade.getFicha() != null ? new BigDecimal(entidade
							.getFicha().longValue()) : null);
			stmt.setString(5, entidade.getApresenta_alergia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getFl_field_01());
			stmt.setString(8, entidade.getFl_field_02());
			stmt.setString(9, entidade.getFl_field_03());
			stmt.setString(10, entidade.getFl_field_04());
			stmt.setString(11, entidade.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.execute();

			// The removed row's entity is overwritten with the procedure's outputs, and getLong
			// reads any SQL NULL numeric as 0.
			erro = stmt.getString(1);
			entidade.setAlergia(stmt.getLong(2));
			entidade.setPessoa(stmt.getLong(3));
			entidade.setFicha(stmt.getLong(4));
			entidade.setApresenta_alergia(stmt.getString(5));
			entidade.setObservacoes(stmt.getString(6));
			entidade.setFl_field_01(stmt.getString(7));
			entidade.setFl_field_02(stmt.getString(8));
			entidade.setFl_field_03(stmt.getString(9));
			entidade.setFl_field_04(stmt.getString(10));
			entidade.setFl_field_05(stmt.getString(11));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	// executePoD
	protected String executePoD(Ly_ficha_medica_alergia entidade) {

		// Uses the same eleven-parameter binding as executePrD but reads back only the error text
		// in parameter 1.
		if (!existeEP("a_APoD_LY_FICHA_MEDICA_ALERGIA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_FICHA_MEDICA_ALERGIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getAlergia() != null ? new BigDecimal(entidade
							.getAlergia().longValue()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPessoa() != null ? new BigDecimal(entidade
							.getPessoa().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidade.getFicha() != null ? new BigDecimal(entidade
							.getFicha().longValue()) : null);
			stmt.setString(5, entidade.getApresenta_alergia());
			stmt.setString(6, entidade.getObservacoes());
			stmt.setString(7, entidade.getFl_field_01());
			stmt.setString(8, entidade.getFl_field_02());
			stmt.setString(9, entidade.getFl_field_03());
			stmt.setString(10, entidade.getFl_field_04());
			stmt.setString(11, entidade.getFl_field_05());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		// Returns the procedure's message, or null when no message was set.
		return erro;

	}

	/*
	 * EndPoints
	 * a_APrI_LY_FICHA_MEDICA_ALERGIA,a_APoI_LY_FICHA_MEDICA_ALERGIA,a_APrU_LY_FICHA_MEDICA
	 * _ALERGIA,a_APoU_LY_FICHA_MEDICA_ALERGIA,a_APrD_LY_FICHA_MEDICA_ALERGIA
	 * ,a_APoD_LY_FICHA_MEDICA_ALERGIA
	 */
}
