/*
 * Validates rows of the LY_CURRICULO_PESSOA table, held as Ly_curriculo_pessoa entities, and calls
 * the table's stored procedures around inserts, updates and deletes, as an abstract subclass of
 * ServicoDAO that fills in its hooks. getDefinicaoColunas lists eleven columns in the same order
 * that validarTamanhoCampos checks them and that the stored-procedure calls bind them (parameters
 * 2 to 12). The validation hooks check required fields, lengths, primary-key presence and four
 * foreign-key lookups, and each failure throws LyceumException with a text resolved by
 * getErrorMessage. executePrI, executePrU and executePrD copy the procedure's output parameters
 * back into the entity, while executePoI, executePoU and executePoD read only the error text. Each
 * execute method returns null when existeEP reports that its procedure is absent.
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
import techne.lyceum.nucleo.tabela.Ly_curriculo_pessoa;

/**
 * Every hook below receives an entity, or an old/new entity pair plus an OperacaoDAO, and the
 * operation decides which entity is examined, as traced in validarCampos.
 */
public abstract class ServicoCurriculoPessoaDAOBase extends ServicoDAO<Ly_curriculo_pessoa> {

	public ServicoCurriculoPessoaDAOBase() {
		super();
	}

	/**
	 * The same table name is written into every procedure name below, so renaming the table also
	 * means changing those call strings.
	 */
	public String getTabela() {
		return "LY_CURRICULO_PESSOA";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The non-date sizes (10, 3, 20, 40, 100, 20, 20, 1, 500) are
	 * the same limits that validarTamanhoCampos enforces, so a change to one side needs the same
	 * change on the other.
	 */
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// PESSOA is numeric with size 10, and validarTamanhoCampos measures it by the characters
		// of its decimal text, so a minus sign counts toward the limit.
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);

		listaColunas.add(pessoa);

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO_PEQUENO");
		chave.put("tamanhoColuna", 3);

		listaColunas.add(chave);

		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_CODIGO");
		tipo.put("tamanhoColuna", 20);

		listaColunas.add(tipo);

		// DTINI and DTFIM declare size 23, but no length check applies to them; they travel as
		// timestamps in the procedure calls.
		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		dtini.put("tamanhoColuna", 23);

		listaColunas.add(dtini);

		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", 23);

		listaColunas.add(dtfim);

		// GRANDE_AREA is the only column typed with a plain "varchar" instead of a T_ type name.
		// Its 40-character limit is checked in validarTamanhoCampos.
		DataMap grande_area = new DataMap();
		grande_area.put("nomeColuna", "GRANDE_AREA");
		grande_area.put("tipoColuna", "varchar");
		grande_area.put("tamanhoColuna", 40);

		listaColunas.add(grande_area);

		DataMap area = new DataMap();
		area.put("nomeColuna", "AREA");
		area.put("tipoColuna", "T_ALFALARGE");
		area.put("tamanhoColuna", 100);

		listaColunas.add(area);

		DataMap titulacao = new DataMap();
		titulacao.put("nomeColuna", "TITULACAO");
		titulacao.put("tipoColuna", "T_CODIGO");
		titulacao.put("tamanhoColuna", 20);

		listaColunas.add(titulacao);

		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);

		listaColunas.add(outra_faculdade);

		// ENTREGOU_DOC has size 1, and the procedures that read values back register it as CHAR
		// rather than VARCHAR.
		DataMap entregou_doc = new DataMap();
		entregou_doc.put("nomeColuna", "ENTREGOU_DOC");
		entregou_doc.put("tipoColuna", "T_SIMNAO");
		entregou_doc.put("tamanhoColuna", 1);

		listaColunas.add(entregou_doc);

		DataMap titulo_projeto = new DataMap();
		titulo_projeto.put("nomeColuna", "TITULO_PROJETO");
		titulo_projeto.put("tipoColuna", "T_ALFA500");
		titulo_projeto.put("tamanhoColuna", 500);

		listaColunas.add(titulo_projeto);

		// The order of this list (PESSOA through TITULO_PROJETO) matches procedure parameters 2
		// through 12 and, in the update procedures, 13 through 23.
		return listaColunas;

	}

	/**
	 * Each branch asks MensagemLyceum for the key and uses the answer when it differs from the
	 * key; otherwise it falls back to a built-in Portuguese text. A key with no branch is returned
	 * unchanged, and a null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		// For example, if MensagemLyceum gives back this key itself, the caller receives "Campo
		// pessoa não informado."; any other answer is passed through as is. A hit calls
		// MensagemLyceum.get twice.
		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.campo.pessoa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo pessoa não informado.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo pessoa não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo chave não informado.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chave não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.campo.tipo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo não informado.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo não permitido.";
		}

		// Among the dates only dtini has a "não informado" entry, and neither date has a length
		// entry, which matches the checks in validarNull and validarTamanhoCampos.
		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.campo.dtini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dtini não informado.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.grande_area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo grande_area não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo area não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.campo.titulacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo titulacao não informado.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.titulacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo titulacao não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.campo.outra_faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo outra_faculdade não informado.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo outra_faculdade não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.entregou_doc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo entregou_doc não permitido.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.titulo_projeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo titulo_projeto não permitido.";
		}

		// This key is raised by validarPrimaryKey when a removal or alteration targets a key that
		// is not in the table.
		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.curriculopessoa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "CurriculoPessoa não cadastrado.";
		}

		// This key is raised by validarPrimaryKey when an insertion's key already exists.
		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.curriculopessoa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "CurriculoPessoa já cadastrado.";
		}

		// In this class the eight insercao/alteracao keys from here down are reached only through
		// keys assembled at run time in the validarForeignKey methods. Searching for the full
		// literal will not find their callers.
		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Instituicao associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Instituicao associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Pessoa associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Pessoa associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.insercao.nao.permitida.nao.existe.tipocurso.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe TipoCurso associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.alteracao.nao.permitida.nao.existe.tipocurso.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe TipoCurso associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.insercao.nao.permitida.nao.existe.titulacao.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Titulacao associado a CurriculoPessoa.";
		}

		if (chave.equals("lyceum.ly_curriculo_pessoa.cadastro.alteracao.nao.permitida.nao.existe.titulacao.associado.a.curriculopessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Titulacao associado a CurriculoPessoa.";
		}

		// A key that matches no branch falls through here, so a misspelled key reaches the user as
		// the raw key string.
		return chave;

	}

	/**
	 * Checks the six required fields in a fixed order (pessoa, chave, tipo, dtini, titulacao,
	 * outra_faculdade) and throws on the first one Validacoes.ehNullOuVazio flags. Only one
	 * message is therefore reported per call. dtfim, grande_area, area, entregou_doc and
	 * titulo_projeto are not required here.
	 */
	protected void validarNull(Ly_curriculo_pessoa entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.campo.pessoa.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.campo.chave.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.campo.tipo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDtini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.campo.dtini.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTitulacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.campo.titulacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.campo.outra_faculdade.nao.informado"));
		}
	}

	/**
	 * A null value always passes; only a non-null value longer than its limit throws, and the
	 * first failing field wins. pessoa and chave are measured by the length of their decimal text.
	 */
	protected void validarTamanhoCampos(Ly_curriculo_pessoa entidade) {
		// Example: a pessoa of 12345678901 has 11 characters and fails, while 1234567890 has 10
		// and passes.
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		// Example: a chave of 999 ("999", 3 characters) passes, while 1000 fails. So does -100,
		// because "-100" has 4 characters.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		// String fields are measured with length(), which counts UTF-16 code units rather than
		// bytes.
		if (entidade.getTipo() != null && entidade.getTipo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if (entidade.getGrande_area() != null && entidade.getGrande_area().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.grande_area.nao.permitido"));
		}
		if (entidade.getArea() != null && entidade.getArea().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.area.nao.permitido"));
		}
		if (entidade.getTitulacao() != null && entidade.getTitulacao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.titulacao.nao.permitido"));
		}
		if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		}
		if (entidade.getEntregou_doc() != null && entidade.getEntregou_doc().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.entregou_doc.nao.permitido"));
		}
		if (entidade.getTitulo_projeto() != null && entidade.getTitulo_projeto().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.tamanho.campo.titulo_projeto.nao.permitido"));
		}

	}

	/**
	 * INSERCAO checks only the new entity, REMOCAO only the old one, and ALTERACAO checks both,
	 * new first, so a bad incoming value is reported before a bad stored one. Any other operation
	 * value passes without checks. The entity being checked must be non-null, or the first getter
	 * throws NullPointerException.
	 */
	@Override
	protected void validarCampos(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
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
	 * Removal needs a non-null key that exists in the table. Alteration looks up the new entity's
	 * key, so changing the key columns to a combination that is not in the table fails with "não
	 * cadastrado", while a null new key skips the check. Insertion fails only when a non-null key
	 * already exists, so a null key passes here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test short-circuits, so existePK is never called with a null key on this
			// path.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curriculo_pessoa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.curriculopessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_pessoa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.curriculopessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_pessoa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_pessoa.cadastro.curriculopessoa.ja.cadastrado"));
			}
		}
	}

	/**
	 * Does nothing for any operation other than INSERCAO or ALTERACAO, and also returns early when
	 * outra_faculdade is null. Otherwise it runs one existence query on LY_INSTITUICAO and throws
	 * when no row matches. On ALTERACAO, entidadeVelha must be non-null, because its getter is
	 * read.
	 */
	protected void validarForeignKeyFkLyCurriculoPessoaLyInstituicao(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getOutra_faculdade() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// equals is called on the new value, so a null old value simply counts as a
				// change. An unchanged reference returns before the query, which avoids a database
				// round trip on updates that keep the institution.
				if (entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade()))
					return;
			}

			// The value is bound through the named parameter :outra_faculdade from the params map
			// rather than concatenated into the SQL. SELECT DISTINCT 1 yields at most one row.
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is "lyceum.ly_curriculo_pessoa.cadastro." plus the lower-cased
				// text of operacao plus the suffix. An INSERCAO whose text lowercases to
				// "insercao" lands on the matching branch of getErrorMessage; text that matches no
				// branch makes getErrorMessage return the key itself.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curriculo_pessoa.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.instituicao.associado.a.curriculopessoa").toString()));
			}
		}
	}

	/**
	 * Same pattern as the institution check, applied to pessoa against LY_PESSOA.PESSOA. The
	 * unchanged test uses equals on the numeric wrapper, so 10 and 10 count as equal and skip the
	 * query.
	 */
	protected void validarForeignKeyFkLyCurriculoPessoaLyPessoa(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPessoa() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
					return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curriculo_pessoa.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.curriculopessoa").toString()));
			}
		}
	}

	/**
	 * Same pattern, applied to tipo against LY_TIPO_CURSO.TIPO. A null tipo returns early here,
	 * although validarNull on the same entity rejects it first when validarCampos has run.
	 */
	protected void validarForeignKeyFkLyCurriculoPessoaLyTipoCurso(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTipo() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getTipo().equals(entidadeVelha.getTipo()))
					return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_TIPO_CURSO WHERE  LY_TIPO_CURSO.TIPO = :tipo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo", entidadeNova.getTipo());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curriculo_pessoa.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipocurso.associado.a.curriculopessoa").toString()));
			}
		}
	}

	/**
	 * Same pattern, applied to titulacao against LY_TITULACAO.TITULACAO, with the titulacao key
	 * suffix.
	 */
	protected void validarForeignKeyFkLyCurriculoPessoaLyTitulacao(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTitulacao() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getTitulacao().equals(entidadeVelha.getTitulacao()))
					return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_TITULACAO WHERE  LY_TITULACAO.TITULACAO = :titulacao ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("titulacao", entidadeNova.getTitulacao());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curriculo_pessoa.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.titulacao.associado.a.curriculopessoa").toString()));
			}
		}
	}

	/**
	 * Runs the four lookups in a fixed order: institution, person, course type, degree. The first
	 * missing reference throws and the later lookups never run. For REMOCAO all four return
	 * without querying.
	 */
	@Override
	protected void validarForeignKey(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCurriculoPessoaLyInstituicao(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurriculoPessoaLyPessoa(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurriculoPessoaLyTipoCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurriculoPessoaLyTitulacao(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the connection when existeEP reports no
	 * a_APrI_LY_CURRICULO_PESSOA. Otherwise it returns the text of output parameter 1, which may
	 * itself be null. Parameters 2 to 12 are in/out, so the procedure can rewrite any column, and
	 * the entity is overwritten with whatever comes back.
	 */
	@Override
	protected String executePrI(Ly_curriculo_pessoa entidade) {
		if (!this.existeEP("a_APrI_LY_CURRICULO_PESSOA")) {
			return null;
		}

		// Only the CallableStatement is closed by the try-with-resources; the connection obtained
		// from the repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURRICULO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as NULL and then registered as a VARCHAR output, which carries
			// the procedure's error text back.
			stmt.setString(1, null);
			// pessoa and chave are sent as BigDecimal built from their long and short values, and
			// a null value is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave().shortValue()) : null);
			stmt.setString(4, entidade.getTipo());
			// Dates are bound with setTimestamp from the entity's epoch milliseconds. A null date
			// is sent as SQL NULL.
			stmt.setTimestamp(5, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(7, entidade.getGrande_area());
			stmt.setString(8, entidade.getArea());
			stmt.setString(9, entidade.getTitulacao());
			stmt.setString(10, entidade.getOutra_faculdade());
			stmt.setString(11, entidade.getEntregou_doc());
			stmt.setString(12, entidade.getTitulo_projeto());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			// Date columns are registered as TIMESTAMP and read back with getTimestamp, so the
			// entity receives a java.sql.Timestamp.
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong and getShort return 0 for an SQL NULL, so a pessoa or chave that comes back
			// NULL is stored in the entity as 0 rather than null. String and timestamp getters
			// return null instead.
			entidade.setPessoa(stmt.getLong(2));
			entidade.setChave(stmt.getShort(3));
			entidade.setTipo(stmt.getString(4));
			entidade.setDtini(stmt.getTimestamp(5));
			entidade.setDtfim(stmt.getTimestamp(6));
			entidade.setGrande_area(stmt.getString(7));
			entidade.setArea(stmt.getString(8));
			entidade.setTitulacao(stmt.getString(9));
			entidade.setOutra_faculdade(stmt.getString(10));
			entidade.setEntregou_doc(stmt.getString(11));
			entidade.setTitulo_projeto(stmt.getString(12));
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
	 * Binds the same twelve parameters as executePrI, but only parameter 1 is registered as
	 * output, so the entity is never modified. Returns null when existeEP reports the procedure
	 * absent.
	 */
	@Override
	protected String executePoI(Ly_curriculo_pessoa entidade) {
		if (!this.existeEP("a_APoI_LY_CURRICULO_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURRICULO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave().shortValue()) : null);
			stmt.setString(4, entidade.getTipo());
			stmt.setTimestamp(5, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(7, entidade.getGrande_area());
			stmt.setString(8, entidade.getArea());
			stmt.setString(9, entidade.getTitulacao());
			stmt.setString(10, entidade.getOutra_faculdade());
			stmt.setString(11, entidade.getEntregou_doc());
			stmt.setString(12, entidade.getTitulo_projeto());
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
	 * The signature takes the new entity first, but the binding puts the old values in parameters
	 * 2 to 12 and the new values in 13 to 23. Only parameters 1 and 13 to 23 are outputs, so the
	 * procedure can rewrite entidadeNova while entidadeVelha is left untouched.
	 */
	@Override
	protected String executePrU(Ly_curriculo_pessoa entidadeNova, Ly_curriculo_pessoa entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_CURRICULO_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURRICULO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getTipo());
			stmt.setTimestamp(5, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(7, entidadeVelha.getGrande_area());
			stmt.setString(8, entidadeVelha.getArea());
			stmt.setString(9, entidadeVelha.getTitulacao());
			stmt.setString(10, entidadeVelha.getOutra_faculdade());
			stmt.setString(11, entidadeVelha.getEntregou_doc());
			stmt.setString(12, entidadeVelha.getTitulo_projeto());
			// Example: when pessoa changes from 10 to 20, parameter 2 carries 10 and parameter 13
			// carries 20, and parameter 13 is read back into entidadeNova afterwards.
			stmt.setBigDecimal(13, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(14, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().shortValue()) : null);
			stmt.setString(15, entidadeNova.getTipo());
			stmt.setTimestamp(16, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(17, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setString(18, entidadeNova.getGrande_area());
			stmt.setString(19, entidadeNova.getArea());
			stmt.setString(20, entidadeNova.getTitulacao());
			stmt.setString(21, entidadeNova.getOutra_faculdade());
			stmt.setString(22, entidadeNova.getEntregou_doc());
			stmt.setString(23, entidadeNova.getTitulo_projeto());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.TIMESTAMP);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.CHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, a NULL returned for parameter 13 or 14 becomes 0 in entidadeNova,
			// because getLong and getShort map SQL NULL to zero.
			entidadeNova.setPessoa(stmt.getLong(13));
			entidadeNova.setChave(stmt.getShort(14));
			entidadeNova.setTipo(stmt.getString(15));
			entidadeNova.setDtini(stmt.getTimestamp(16));
			entidadeNova.setDtfim(stmt.getTimestamp(17));
			entidadeNova.setGrande_area(stmt.getString(18));
			entidadeNova.setArea(stmt.getString(19));
			entidadeNova.setTitulacao(stmt.getString(20));
			entidadeNova.setOutra_faculdade(stmt.getString(21));
			entidadeNova.setEntregou_doc(stmt.getString(22));
			entidadeNova.setTitulo_projeto(stmt.getString(23));
			return erro;
		} catch (SQLException e) {
			// Same wrapping as the other execute methods: only the message text of the
			// SQLException is carried in the TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

	}

	/**
	 * Uses the same 23-parameter layout as executePrU (old values in 2 to 12, new values in 13 to
	 * 23), but only parameter 1 is an output. Neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_curriculo_pessoa entidadeNova, Ly_curriculo_pessoa entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_CURRICULO_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURRICULO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getTipo());
			stmt.setTimestamp(5, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(7, entidadeVelha.getGrande_area());
			stmt.setString(8, entidadeVelha.getArea());
			stmt.setString(9, entidadeVelha.getTitulacao());
			stmt.setString(10, entidadeVelha.getOutra_faculdade());
			stmt.setString(11, entidadeVelha.getEntregou_doc());
			stmt.setString(12, entidadeVelha.getTitulo_projeto());
			stmt.setBigDecimal(13, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(14, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().shortValue()) : null);
			stmt.setString(15, entidadeNova.getTipo());
			stmt.setTimestamp(16, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(17, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setString(18, entidadeNova.getGrande_area());
			stmt.setString(19, entidadeNova.getArea());
			stmt.setString(20, entidadeNova.getTitulacao());
			stmt.setString(21, entidadeNova.getOutra_faculdade());
			stmt.setString(22, entidadeNova.getEntregou_doc());
			stmt.setString(23, entidadeNova.getTitulo_projeto());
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
	 * Has the same shape as executePrI: parameters 2 to 12 are in/out, and the entity about to be
	 * removed is overwritten with the procedure's returned values, including 0 for a NULL pessoa
	 * or chave.
	 */
	@Override
	protected String executePrD(Ly_curriculo_pessoa entidade) {
		if (!this.existeEP("a_APrD_LY_CURRICULO_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURRICULO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave().shortValue()) : null);
			stmt.setString(4, entidade.getTipo());
			stmt.setTimestamp(5, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(7, entidade.getGrande_area());
			stmt.setString(8, entidade.getArea());
			stmt.setString(9, entidade.getTitulacao());
			stmt.setString(10, entidade.getOutra_faculdade());
			stmt.setString(11, entidade.getEntregou_doc());
			stmt.setString(12, entidade.getTitulo_projeto());
			// Registering outputs after the inputs keeps the input values, so each in/out
			// parameter enters the procedure with the entity's current value.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setPessoa(stmt.getLong(2));
			entidade.setChave(stmt.getShort(3));
			entidade.setTipo(stmt.getString(4));
			entidade.setDtini(stmt.getTimestamp(5));
			entidade.setDtfim(stmt.getTimestamp(6));
			entidade.setGrande_area(stmt.getString(7));
			entidade.setArea(stmt.getString(8));
			entidade.setTitulacao(stmt.getString(9));
			entidade.setOutra_faculdade(stmt.getString(10));
			entidade.setEntregou_doc(stmt.getString(11));
			entidade.setTitulo_projeto(stmt.getString(12));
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
	 * Binds the removed entity's twelve values and reads back only the error text from parameter
	 * 1. Returns null when existeEP reports a_APoD_LY_CURRICULO_PESSOA absent.
	 */
	@Override
	protected String executePoD(Ly_curriculo_pessoa entidade) {
		if (!this.existeEP("a_APoD_LY_CURRICULO_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURRICULO_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getChave() != null ? new BigDecimal(entidade.getChave().shortValue()) : null);
			stmt.setString(4, entidade.getTipo());
			stmt.setTimestamp(5, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(7, entidade.getGrande_area());
			stmt.setString(8, entidade.getArea());
			stmt.setString(9, entidade.getTitulacao());
			stmt.setString(10, entidade.getOutra_faculdade());
			stmt.setString(11, entidade.getEntregou_doc());
			stmt.setString(12, entidade.getTitulo_projeto());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// The returned text comes straight from the procedure, so null means the procedure set
			// no error text.
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Both branches give the same TechneApplicationException with the SQLException's
			// message, as in the other five execute methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

	}

}
