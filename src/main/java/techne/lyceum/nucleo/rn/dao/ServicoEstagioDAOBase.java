/*
 * Supports the LY_ESTAGIO table as the base data-access service for Ly_estagio entities. It
 * publishes column metadata and turns message keys into texts, using built-in Portuguese fallbacks
 * when MensagemLyceum has no entry. Before a write it checks the entity in several groups:
 * required fields, field sizes, primary key, unique key, foreign keys to LY_DOCENTE and
 * LY_MATRICULA, and child rows that block a removal. Each validator takes the old entity, the new
 * entity and an OperacaoDAO value, and stops at the first problem by throwing LyceumException. The
 * execute methods call optional database procedures around insert, update and delete through the
 * inherited repository connection; the "Pr" variants copy the procedure's output values back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_estagio;

/**
 * Abstract subclass of ServicoDAO with the entity type fixed to Ly_estagio; getRepositorio and
 * existeEP are inherited, since this class does not define them.
 */
public abstract class ServicoEstagioDAOBase
	extends ServicoDAO<Ly_estagio>
{

	/**
	 * The same table name is also hard-coded in the SQL strings and procedure names below, so a
	 * rename must touch every one of them.
	 */
	public String getTabela() {
		return "LY_ESTAGIO";
	}
	
	/**
	 * Builds a new list of 15 column descriptors on each call, each with nomeColuna, tipoColuna
	 * and tamanhoColuna keys. The order ALUNO through CARGA_HORARIA is the same order the execute
	 * methods use to bind procedure parameters 2 to 16.
	 */
	public List<DataMap> getDefinicaoColunas() {

		// A fresh ArrayList per call means a caller can change the returned list without affecting
		// later calls.
		List<DataMap> listaColunas = new java.util.ArrayList<DataMap>();
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		// The size 4 here matches the check in validarTamanhoCampos, which counts the characters
		// of ano.toString().
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		// The size 2 matches the semestre check in validarTamanhoCampos, so a value such as 100
		// (three characters) is rejected there.
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		DataMap estagio_trab = new DataMap();
		estagio_trab.put("nomeColuna", "ESTAGIO_TRAB");
		estagio_trab.put("tipoColuna", "T_CODIGO");
		estagio_trab.put("tamanhoColuna", 20);
		listaColunas.add(estagio_trab);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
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
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		DataMap num_func2 = new DataMap();
		num_func2.put("nomeColuna", "NUM_FUNC2");
		num_func2.put("tipoColuna", "T_NUMFUNC");
		num_func2.put("tamanhoColuna", 15);
		listaColunas.add(num_func2);
		DataMap area = new DataMap();
		area.put("nomeColuna", "AREA");
		area.put("tipoColuna", "T_ALFAMEDIUM");
		area.put("tamanhoColuna", 50);
		listaColunas.add(area);
		DataMap tema = new DataMap();
		tema.put("nomeColuna", "TEMA");
		tema.put("tipoColuna", "text");
		// TEMA and OBSERVACAO use Integer.MAX_VALUE as their size, the same bound that
		// validarTamanhoCampos compares their lengths against.
		tema.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(tema);
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna", "text");
		observacao.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(observacao);
		// For this decimal column, 10 is used as a precision limit: validarTamanhoCampos checks
		// the digit count after rounding to two decimals.
		DataMap carga_horaria = new DataMap();
		carga_horaria.put("nomeColuna", "CARGA_HORARIA");
		carga_horaria.put("tipoColuna", "decimal");
		carga_horaria.put("tamanhoColuna", 10);
		listaColunas.add(carga_horaria);
		return listaColunas;
	}
	

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first; if the
	 * lookup returns the key string unchanged, that is taken as no entry, and the hard-coded
	 * Portuguese text is used instead. For example, with no bundle entry,
	 * "lyceum.ly_estagio.cadastro.campo.aluno.nao.informado" yields "Campo aluno não informado.".
	 * A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
	
		String mensagem = "";

		if (chave.equals("lyceum.ly_estagio.cadastro.campo.aluno.nao.informado")) {
			// Treating a lookup result equal to the key as "not found" follows from comparing the
			// two strings; when an entry exists, MensagemLyceum.get is called a second time to
			// fill mensagem.
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo disciplina não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo disciplina não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo turma não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo turma não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo semestre não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo semestre não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.campo.estagio_trab.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo estagio_trab não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo estagio_trab não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.campo.dtini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Campo dtini não informado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo num_func não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.num_func2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo num_func2 não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo area não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.tema.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo tema não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo observacao não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.tamanho.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Tamanho do campo carga_horaria não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.precisao.campo.carga_horaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Precisão do campo carga_horaria não permitido.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.estagio.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Estagio não cadastrado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.estagio.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Estagio já cadastrado.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.estagio.estagiomatriculafk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,TURMA,DISCIPLINA,SEMESTRE,ANO,ALUNO";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.estagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Inserção não permitida: não existe Docente associado a Estagio.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.estagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Alteração não permitida: não existe Docente associado a Estagio.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.estagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Inserção não permitida: não existe Docente associado a Estagio.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.estagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Alteração não permitida: não existe Docente associado a Estagio.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.insercao.nao.permitida.nao.existe.matricula.associado.a.estagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Inserção não permitida: não existe Matricula associado a Estagio.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.alteracao.nao.permitida.nao.existe.matricula.associado.a.estagio")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Alteração não permitida: não existe Matricula associado a Estagio.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.remocao.nao.permitida.existe.estagio.associado.a.estagioatvs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Remoção não permitida: existe Estagio associado a EstagioAtvs.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.alteracao.nao.permitida.existe.estagio.associado.a.estagioatvs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Alteração não permitida: existe Estagio associado a EstagioAtvs.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.remocao.nao.permitida.existe.estagio.associado.a.estagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Remoção não permitida: existe Estagio associado a EstagioDocs.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.alteracao.nao.permitida.existe.estagio.associado.a.estagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Alteração não permitida: existe Estagio associado a EstagioDocs.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.remocao.nao.permitida.existe.estagio.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Remoção não permitida: existe Estagio associado a EstagioEmpresa.";
		} else if (chave.equals("lyceum.ly_estagio.cadastro.alteracao.nao.permitida.existe.estagio.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				mensagem = MensagemLyceum.get(chave);
			else
				mensagem = "Alteração não permitida: existe Estagio associado a EstagioEmpresa.";
		} else {
			mensagem = chave;
		}
		return mensagem;
	}
	


	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio reports as null or empty.
	 * The checks run in a fixed order, so when several fields are missing, only the message for
	 * aluno (the first) is shown.
	 */
	protected void validarNull(Ly_estagio entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.disciplina.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.turma.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.semestre.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.estagio_trab.nao.informado"));
		// dtini is the only date that must be filled; dtfim and the remaining fields are not
		// checked here.
		if (Validacoes.ehNullOuVazio(entidade.getDtini()))
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.campo.dtini.nao.informado"));
	}

	/**
	 * Skips null fields and throws on the first field longer than its column. String fields are
	 * measured with String.length(); numeric fields are measured by the length of their toString()
	 * text.
	 */
	protected void validarTamanhoCampos(Ly_estagio entidade)
	{
			// An aluno of 21 characters fails this check; one of exactly 20 passes.
			if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.aluno.nao.permitido"));
			if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.disciplina.nao.permitido"));
			if ((entidade.getTurma() != null) && (entidade.getTurma().length() > 20))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.turma.nao.permitido"));
			// A year of 20245 has the text "20245" of length 5, which exceeds 4 and throws. 2024
			// passes.
			if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.ano.nao.permitido"));
			if ((entidade.getSemestre() != null) && (entidade.getSemestre().toString().length() > 2))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.semestre.nao.permitido"));
			if ((entidade.getEstagio_trab() != null) && (entidade.getEstagio_trab().length() > 20))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
			if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.descricao.nao.permitido"));
			// The length includes a leading minus sign, so a negative value with 15 digits has 16
			// characters and is rejected.
			if ((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.num_func.nao.permitido"));
			if ((entidade.getNum_func2() != null) && (entidade.getNum_func2().toString().length() > 15))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.num_func2.nao.permitido"));
			if ((entidade.getArea() != null) && (entidade.getArea().length() > 50))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.area.nao.permitido"));
			if ((entidade.getTema() != null) && (entidade.getTema().length() > 2147483647))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.tema.nao.permitido"));
			if ((entidade.getObservacao() != null) && (entidade.getObservacao().length() > 2147483647))
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.observacao.nao.permitido"));
			{
			// Works on a local copy, so the rounding below never changes the entity's
			// carga_horaria. A null or empty value, as judged by ehNullOuVazio, skips the check.
			java.math.BigDecimal number = entidade.getCarga_horaria();
			if (!Validacoes.ehNullOuVazio(number))
			{
				// Rounding to scale 2 (HALF_UP) comes first, then trailing zeros are removed
				// before precision is counted. For example, 1234567890.1 becomes 1234567890.10 and
				// then 1234567890.1, with precision 11 > 10, so it throws. 12345678.456 becomes
				// 12345678.46, with precision 10, so it passes. 1500.00 is stripped to 1.5E+3,
				// with precision 2.
				number = number.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
				// This throws the "tamanho" key for carga_horaria, not the "precisao" key that
				// getErrorMessage also knows.
				if ((number != null) && (number.precision() > 10))
					throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.tamanho.campo.carga_horaria.nao.permitido"));
			}
			}
	}
	
	
	/**
	 * Picks which entity to check by operation. Insertion checks only the new entity and removal
	 * only the old one. An update checks the new entity before the old one, so errors in the new
	 * values are reported first. Any other operation value checks nothing.
	 */
	protected void validarCampos(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if (operacao == techne.data.OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == techne.data.OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key through the repository's existePK. A removal needs a non-null key
	 * that exists. An update needs the new key to exist when it is non-null, so changing key
	 * fields to a combination not yet stored is rejected as "não cadastrado". An insertion is
	 * rejected when a non-null key already exists.
	 */
	protected void validarPrimaryKey(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if (operacao == techne.data.OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_estagio.class))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.estagio.nao.cadastrado"));
			}
		} else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_estagio.class))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.estagio.nao.cadastrado"));
			}
		} else if (operacao == techne.data.OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_estagio.class))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.estagio.ja.cadastrado"));
			}
		}
	}

	/**
	 * Enforces uniqueness of the six columns ESTAGIO_TRAB, TURMA, DISCIPLINA, SEMESTRE, ANO and
	 * ALUNO, for insertion and update only. For an update whose six values equal the old ones, the
	 * query is skipped, because the only matching row would be the one being updated.
	 */
	protected void validarUniqueKeyEstagioMatriculaFk(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if ((operacao == techne.data.OperacaoDAO.INSERCAO) || (operacao == techne.data.OperacaoDAO.ALTERACAO))
		{
			if (operacao == techne.data.OperacaoDAO.ALTERACAO)
			{
				// Text fields are compared with equalsIgnoreCase and the numbers with equals. Old
				// null and new null count as equal. An old value paired with a null new value
				// (equalsIgnoreCase(null) is false), or a null old value with a non-null new one,
				// counts as changed. A change only in letter case, such as "t1" to "T1", counts as
				// unchanged and skips the query.
				if (
					 (
					    ( 
						  (entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null) || 
						  (entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab()))
						) && 
						(
						  (entidadeVelha.getTurma() == null && entidadeNova.getTurma() == null) || 
						  (entidadeVelha.getTurma() != null && entidadeVelha.getTurma().equalsIgnoreCase(entidadeNova.getTurma()))
						) && 
						(
						  (entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null) || 
						  (entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina()))
						) && 
						(
						  (entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null) || 
						  (entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre())) 
						) && 
						(
						  (entidadeVelha.getAno() == null && entidadeNova.getAno() == null) || 
						  (entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno())) 
						) && 
						(
						  (entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null) || 
						  (entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno()))
						)
			    )	
				)
				{
					return;
				}
			}

			// "DISTINCT 1" only tests whether a row exists; no column values are read.
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO WHERE  ESTAGIO_TRAB = :estagio_trab  AND  TURMA = :turma  AND  DISCIPLINA = :disciplina  AND  SEMESTRE = :semestre  AND  ANO = :ano  AND  ALUNO = :aluno ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			// Binds the new entity's values, so this asks whether the target combination is
			// already taken.
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("aluno", entidadeNova.getAluno());
			// Any matching row means a conflict, and the unique-key message is thrown.
			if (getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro.estagio.estagiomatriculafk.ja.cadastrado"));
			}

		}	
	}
	protected void validarUniqueKey(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		validarUniqueKeyEstagioMatriculaFk(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Checks that the new num_func exists as LY_DOCENTE.NUM_FUNC, on insertion and update only.
	 */
	protected void validarForeignKeyFkLyEstagDocente1LyDocen(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if ((operacao == techne.data.OperacaoDAO.INSERCAO) || (operacao == techne.data.OperacaoDAO.ALTERACAO))
		{		
			// A null num_func makes the reference optional, so no lookup is done.
			if (entidadeNova.getNum_func() == null)
			{
			 return;
			}
			if (operacao == techne.data.OperacaoDAO.ALTERACAO)
			{	
				// On an update with an unchanged num_func, the lookup is skipped. A null old value
				// makes equals false, so the lookup runs.
				if ( 	
					(entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
				)	
				{ 
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("num_func", entidadeNova.getNum_func());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key embeds the lowercased operation text, so insertion and update
				// map to different getErrorMessage branches.
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.estagio"));
			}
		}	
	}
	
	/**
	 * Same rule as the num_func check, applied to num_func2 against the same LY_DOCENTE.NUM_FUNC
	 * column, and with the same message. A failure therefore does not say which of the two fields
	 * was wrong.
	 */
	protected void validarForeignKeyFkLyEstagDocente2LyDocen(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if ((operacao == techne.data.OperacaoDAO.INSERCAO) || (operacao == techne.data.OperacaoDAO.ALTERACAO))
		{		
			if (entidadeNova.getNum_func2() == null)
			{
			 return;
			}
			if (operacao == techne.data.OperacaoDAO.ALTERACAO)
			{	
				if ( 	
					(entidadeNova.getNum_func2().equals(entidadeVelha.getNum_func2()))
				)	
				{ 
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func2 ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("num_func2", entidadeNova.getNum_func2());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.estagio"));
			}
		}	
	}
	
	protected void validarForeignKeyFkLyEstagEstagioMLyMatri(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if ((operacao == techne.data.OperacaoDAO.INSERCAO) || (operacao == techne.data.OperacaoDAO.ALTERACAO))
		{		
			// If any of the five fields is null, the check is skipped entirely, so a partially
			// filled key never reaches LY_MATRICULA. ESTAGIO_TRAB is not part of this reference.
			if ((entidadeNova.getSemestre() == null) || (entidadeNova.getAno() == null) || (entidadeNova.getTurma() == null) || (entidadeNova.getDisciplina() == null) || (entidadeNova.getAluno() == null))
			{
			 return;
			}
			if (operacao == techne.data.OperacaoDAO.ALTERACAO)
			{	
				// This uses case-sensitive equals, unlike the unique-key check, so changing only
				// the letter case of turma, disciplina or aluno triggers a new LY_MATRICULA
				// lookup. Null fields in the old entity make equals false, so the lookup runs.
				if ( 	(entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))				&& 	(entidadeNova.getAno().equals(entidadeVelha.getAno()))				&& 	(entidadeNova.getTurma().equals(entidadeVelha.getTurma()))				&& 	(entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))				&& 	(entidadeNova.getAluno().equals(entidadeVelha.getAluno()))				)				{ 					return;				}
			}
			// Requires a LY_MATRICULA row with the same semestre, ano, turma, disciplina and aluno
			// as the new entity.
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE  LY_MATRICULA.SEMESTRE = :semestre  AND  LY_MATRICULA.ANO = :ano  AND  LY_MATRICULA.TURMA = :turma  AND  LY_MATRICULA.DISCIPLINA = :disciplina  AND  LY_MATRICULA.ALUNO = :aluno ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("aluno", entidadeNova.getAluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.matricula.associado.a.estagio"));
			}
		}	
	}
	
	/**
	 * Runs the three foreign-key checks in a fixed order: num_func, num_func2, then LY_MATRICULA.
	 * The first failure throws, and the later checks do not run.
	 */
	protected void validarForeignKey(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
	    validarForeignKeyFkLyEstagDocente1LyDocen(entidadeVelha, entidadeNova, operacao);
	    validarForeignKeyFkLyEstagDocente2LyDocen(entidadeVelha, entidadeNova, operacao);
	    validarForeignKeyFkLyEstagEstagioMLyMatri(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * On removal only, blocks the delete when LY_ESTAGIO_ATVS holds a row with all six key values
	 * of the old entity. Every other operation passes without a query.
	 */
	protected void validarReferenceFkLyEstagioAtvsLyEstagio(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if (operacao == techne.data.OperacaoDAO.REMOCAO)	
		{
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_ATVS WHERE  LY_ESTAGIO_ATVS.TURMA = :turma  AND  LY_ESTAGIO_ATVS.ALUNO = :aluno  AND  LY_ESTAGIO_ATVS.SEMESTRE = :semestre  AND  LY_ESTAGIO_ATVS.ANO = :ano  AND  LY_ESTAGIO_ATVS.ESTAGIO_TRAB = :estagio_trab  AND  LY_ESTAGIO_ATVS.DISCIPLINA = :disciplina ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			// Values come from entidadeVelha because, on removal, that is the row being deleted.
			params.put("turma", entidadeVelha.getTurma());
			params.put("aluno", entidadeVelha.getAluno());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("ano", entidadeVelha.getAno());
			params.put("estagio_trab", entidadeVelha.getEstagio_trab());
			params.put("disciplina", entidadeVelha.getDisciplina());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.estagio.associado.a.estagioatvs"));					
			}
		}
	}
	/**
	 * Same removal guard as the LY_ESTAGIO_ATVS check, against LY_ESTAGIO_DOCS with the same six
	 * columns.
	 */
	protected void validarReferenceFkLyEstagioDocsLyEstagio(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if (operacao == techne.data.OperacaoDAO.REMOCAO)	
		{
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_DOCS WHERE  LY_ESTAGIO_DOCS.ESTAGIO_TRAB = :estagio_trab  AND  LY_ESTAGIO_DOCS.ANO = :ano  AND  LY_ESTAGIO_DOCS.TURMA = :turma  AND  LY_ESTAGIO_DOCS.ALUNO = :aluno  AND  LY_ESTAGIO_DOCS.DISCIPLINA = :disciplina  AND  LY_ESTAGIO_DOCS.SEMESTRE = :semestre ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("estagio_trab", entidadeVelha.getEstagio_trab());
			params.put("ano", entidadeVelha.getAno());
			params.put("turma", entidadeVelha.getTurma());
			params.put("aluno", entidadeVelha.getAluno());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("semestre", entidadeVelha.getSemestre());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.estagio.associado.a.estagiodocs"));					
			}
		}
	}
	/**
	 * Same removal guard again, against LY_ESTAGIO_EMPRESA.
	 */
	protected void validarReferenceFkLyEstagEmpresaLyEstag(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
		if (operacao == techne.data.OperacaoDAO.REMOCAO)	
		{
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_EMPRESA WHERE  LY_ESTAGIO_EMPRESA.ESTAGIO_TRAB = :estagio_trab  AND  LY_ESTAGIO_EMPRESA.ANO = :ano  AND  LY_ESTAGIO_EMPRESA.TURMA = :turma  AND  LY_ESTAGIO_EMPRESA.SEMESTRE = :semestre  AND  LY_ESTAGIO_EMPRESA.DISCIPLINA = :disciplina  AND  LY_ESTAGIO_EMPRESA.ALUNO = :aluno ";
			java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("estagio_trab", entidadeVelha.getEstagio_trab());
			params.put("ano", entidadeVelha.getAno());
			params.put("turma", entidadeVelha.getTurma());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("aluno", entidadeVelha.getAluno());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.estagio.associado.a.estagioempresa"));					
			}
		}
	}
	/**
	 * Runs the child-table checks in the order activities, documents, company; the first one with
	 * a matching row throws.
	 */
	protected void validarReferencias(Ly_estagio entidadeVelha, Ly_estagio entidadeNova, techne.data.OperacaoDAO operacao)
	{
	    validarReferenceFkLyEstagioAtvsLyEstagio(entidadeVelha, entidadeNova, operacao);
	    validarReferenceFkLyEstagioDocsLyEstagio(entidadeVelha, entidadeNova, operacao);
	    validarReferenceFkLyEstagEmpresaLyEstag(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Runs the pre-insert procedure if existeEP reports it. If not, it returns null and leaves the
	 * entity untouched. Otherwise it returns whatever the procedure left in parameter 1 and
	 * replaces every entity field with the procedure's output, so the procedure can rewrite
	 * values, including key fields, before the insert.
	 */
	protected String executePrI(Ly_estagio entidade)
	{
		if (!existeEP("a_APrI_LY_ESTAGIO")) return null;
		// The connection comes from the repository. The try-with-resources closes only the
		// CallableStatement; this method never closes the connection.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// The 16 placeholders must match the procedure's parameter list: parameter 1 for the
			// error text, then the 15 columns in the same order as getDefinicaoColunas.
			// Parameter 1 goes in as null and is read back as the error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			// ano is passed as a BigDecimal built from its shortValue, and semestre from its
			// byteValue, so only the integer part is sent.
			stmt.setBigDecimal(5, (entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			// Dates become java.sql.Timestamp through their millisecond value; a null date is sent
			// as SQL NULL through setTimestamp.
			stmt.setTimestamp(9, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			// num_func and num_func2 are sent as BigDecimal built from longValue.
			stmt.setBigDecimal(11, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null));
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());			
			// Registering parameters 1 to 16 as outputs makes each bound value an in/out parameter
			// whose final value is read back after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1); 
			// Output values overwrite the entity field by field. A procedure that sets a text or
			// date parameter to NULL leaves that entity field null.
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			// getShort and getByte return 0 for SQL NULL, so a NULL left by the procedure in ano or
			// semestre is stored in the entity as 0; num_func and num_func2 keep null.
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setDescricao(stmt.getString(8));
			entidade.setDtini(stmt.getTimestamp(9));
			entidade.setDtfim(stmt.getTimestamp(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setNum_func2(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setArea(stmt.getString(13));
			entidade.setTema(stmt.getString(14));
			entidade.setObservacao(stmt.getString(15));
			// carga_horaria takes whatever scale the procedure returns; it is not rounded here.
			entidade.setCarga_horaria(stmt.getBigDecimal(16));  
	return erro;
		}
		catch (java.sql.SQLException e)
		{
			// Any SQLException becomes a TechneApplicationException that carries only the driver's
			// message; the error code and SQL state are not passed on.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the post-insert procedure with the same 16 parameters as executePrI, but registers only
	 * parameter 1 as output. The entity is never updated from the procedure, and the method
	 * returns null when the procedure does not exist.
	 */
	protected String executePoI(Ly_estagio entidade)
	{
		if (!existeEP("a_APoI_LY_ESTAGIO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, (entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			stmt.setTimestamp(9, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setBigDecimal(11, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null));
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());			
			// Only the error text is read back; any column values the procedure changes are
			// ignored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
	return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the pre-update procedure with 31 parameters: 1 for the error text, 2 to 16 for the old
	 * entity and 17 to 31 for the new entity, both in getDefinicaoColunas order. Although the
	 * method signature lists the new entity first, the old values are bound first.
	 */
	protected String executePrU(Ly_estagio entidadeNova, Ly_estagio entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_ESTAGIO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
				
			// Parameters 2 to 16 carry the old row and are never registered as outputs, so the
			// procedure cannot change them as seen from here.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null));
			stmt.setBigDecimal(6, (entidadeVelha.getSemestre() != null ? new java.math.BigDecimal(entidadeVelha.getSemestre().byteValue()) : null));
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setString(8, entidadeVelha.getDescricao());
			stmt.setTimestamp(9, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
			stmt.setTimestamp(10, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
			stmt.setBigDecimal(11, (entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null));
			stmt.setBigDecimal(12, (entidadeVelha.getNum_func2() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func2().longValue()) : null));
			stmt.setString(13, entidadeVelha.getArea());
			stmt.setString(14, entidadeVelha.getTema());
			stmt.setString(15, entidadeVelha.getObservacao());
			stmt.setBigDecimal(16, entidadeVelha.getCarga_horaria());			
			// Parameters 17 to 31 carry the new values and are registered as outputs below, so the
			// procedure can rewrite them before the update.
			stmt.setString(17, entidadeNova.getAluno());
			stmt.setString(18, entidadeNova.getDisciplina());
			stmt.setString(19, entidadeNova.getTurma());
			stmt.setBigDecimal(20, (entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null));
			stmt.setBigDecimal(21, (entidadeNova.getSemestre() != null ? new java.math.BigDecimal(entidadeNova.getSemestre().byteValue()) : null));
			stmt.setString(22, entidadeNova.getEstagio_trab());
			stmt.setString(23, entidadeNova.getDescricao());
			stmt.setTimestamp(24, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(25, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setBigDecimal(26, (entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null));
			stmt.setBigDecimal(27, (entidadeNova.getNum_func2() != null ? new java.math.BigDecimal(entidadeNova.getNum_func2().longValue()) : null));
			stmt.setString(28, entidadeNova.getArea());
			stmt.setString(29, entidadeNova.getTema());
			stmt.setString(30, entidadeNova.getObservacao());
			stmt.setBigDecimal(31, entidadeNova.getCarga_horaria());			
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova receives the procedure's outputs; entidadeVelha is not changed.
			entidadeNova.setAluno(stmt.getString(17));
			entidadeNova.setDisciplina(stmt.getString(18));
			entidadeNova.setTurma(stmt.getString(19));
			entidadeNova.setAno(stmt.getShort(20));
			entidadeNova.setSemestre(stmt.getByte(21));
			entidadeNova.setEstagio_trab(stmt.getString(22));
			entidadeNova.setDescricao(stmt.getString(23));
			entidadeNova.setDtini(stmt.getTimestamp(24));
			entidadeNova.setDtfim(stmt.getTimestamp(25));
			entidadeNova.setNum_func(stmt.getObject(26) == null ? null : stmt.getLong(26));
			entidadeNova.setNum_func2(stmt.getObject(27) == null ? null : stmt.getLong(27));
			entidadeNova.setArea(stmt.getString(28));
			entidadeNova.setTema(stmt.getString(29));
			entidadeNova.setObservacao(stmt.getString(30));
			entidadeNova.setCarga_horaria(stmt.getBigDecimal(31));  

	return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the post-update procedure with the same 31 bound values as executePrU. Only parameter 1
	 * is read back, so neither entity is changed.
	 */
	protected String executePoU(Ly_estagio entidadeNova, Ly_estagio entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_ESTAGIO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
				
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null));
			stmt.setBigDecimal(6, (entidadeVelha.getSemestre() != null ? new java.math.BigDecimal(entidadeVelha.getSemestre().byteValue()) : null));
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setString(8, entidadeVelha.getDescricao());
			stmt.setTimestamp(9, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
			stmt.setTimestamp(10, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
			stmt.setBigDecimal(11, (entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null));
			stmt.setBigDecimal(12, (entidadeVelha.getNum_func2() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func2().longValue()) : null));
			stmt.setString(13, entidadeVelha.getArea());
			stmt.setString(14, entidadeVelha.getTema());
			stmt.setString(15, entidadeVelha.getObservacao());
			stmt.setBigDecimal(16, entidadeVelha.getCarga_horaria());			
			stmt.setString(17, entidadeNova.getAluno());
			stmt.setString(18, entidadeNova.getDisciplina());
			stmt.setString(19, entidadeNova.getTurma());
			stmt.setBigDecimal(20, (entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null));
			stmt.setBigDecimal(21, (entidadeNova.getSemestre() != null ? new java.math.BigDecimal(entidadeNova.getSemestre().byteValue()) : null));
			stmt.setString(22, entidadeNova.getEstagio_trab());
			stmt.setString(23, entidadeNova.getDescricao());
			stmt.setTimestamp(24, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(25, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setBigDecimal(26, (entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null));
			stmt.setBigDecimal(27, (entidadeNova.getNum_func2() != null ? new java.math.BigDecimal(entidadeNova.getNum_func2().longValue()) : null));
			stmt.setString(28, entidadeNova.getArea());
			stmt.setString(29, entidadeNova.getTema());
			stmt.setString(30, entidadeNova.getObservacao());
			stmt.setBigDecimal(31, entidadeNova.getCarga_horaria());			
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

				
			stmt.execute();
			erro = stmt.getString(1);

	return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the pre-delete procedure like executePrI: the 16 values are bound, all are registered
	 * as outputs, and after execute they are copied back into the entity that was passed in.
	 */
	protected String executePrD(Ly_estagio entidade)
	{
		if (!existeEP("a_APrD_LY_ESTAGIO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, (entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			stmt.setTimestamp(9, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setBigDecimal(11, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null));
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1); 
			// The entity passed in ends up holding the procedure's values, which may differ from
			// the row that was loaded.
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
			entidade.setDescricao(stmt.getString(8));
			entidade.setDtini(stmt.getTimestamp(9));
			entidade.setDtfim(stmt.getTimestamp(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setNum_func2(stmt.getObject(12) == null ? null : stmt.getLong(12));
			entidade.setArea(stmt.getString(13));
			entidade.setTema(stmt.getString(14));
			entidade.setObservacao(stmt.getString(15));
			entidade.setCarga_horaria(stmt.getBigDecimal(16));  
	return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the post-delete procedure with the 16 column values and returns only parameter 1; the
	 * entity is left as it was.
	 */
	protected String executePoD(Ly_estagio entidade)
	{
		if (!existeEP("a_APoD_LY_ESTAGIO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ESTAGIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, (entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setString(8, entidade.getDescricao());
			stmt.setTimestamp(9, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setBigDecimal(11, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null));
			stmt.setBigDecimal(12, (entidade.getNum_func2() != null ? new java.math.BigDecimal(entidade.getNum_func2().longValue()) : null));
			stmt.setString(13, entidade.getArea());
			stmt.setString(14, entidade.getTema());
			stmt.setString(15, entidade.getObservacao());
			stmt.setBigDecimal(16, entidade.getCarga_horaria());			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
	return erro;
		}
		catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
