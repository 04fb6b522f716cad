/*
 * Supplies the table-specific rules for LY_DOCENTE_REPOSICAO_AULA on top of the generic
 * ServicoDAO: its column list, message texts, field checks and calls to optional stored
 * procedures. The hooks validarCampos, validarPrimaryKey and validarForeignKey each branch on the
 * OperacaoDAO value and throw LyceumException with a text resolved by getErrorMessage. Each
 * execute method first checks with existeEP that its procedure exists, then passes every column of
 * the entity in one fixed order from parameter 2 on. Each reads a message from output parameter 1,
 * and some also copy output values back into the entity. They share only the repository from
 * getRepositorio and its connection.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_docente_reposicao_aula;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open; everything here
 * is keyed to the single entity type Ly_docente_reposicao_aula.
 */
public abstract class ServicoDocenteReposicaoAulaDAOBase extends ServicoDAO<Ly_docente_reposicao_aula>
{
	/**
	 * The table name as the generic layer sees it; it must match the name used in the procedure
	 * names below and in the database.
	 */
	public String getTabela()
	{
		return "LY_DOCENTE_REPOSICAO_AULA";
	}

	/**
	 * Builds a new list on every call, so callers may change it freely. Each entry is a DataMap
	 * with the keys nomeColuna, tipoColuna and tamanhoColuna. The 19 entries follow the same order
	 * as stored procedure parameters 2 to 20 in the execute methods, so a column added here must
	 * also be added there at the same position.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// The size given for numeric columns is the digit count that validarTamanhoCampos enforces
		// through toString().length(); for example 10 here matches the limit of 10 characters on
		// the id.
		DataMap id_docente_reposicao_aula = new DataMap();
		id_docente_reposicao_aula.put("nomeColuna","ID_DOCENTE_REPOSICAO_AULA");
		id_docente_reposicao_aula.put("tipoColuna","T_NUMERO");
		id_docente_reposicao_aula.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(id_docente_reposicao_aula);
		
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna","NUM_FUNC");
		num_func.put("tipoColuna","T_NUMFUNC");
		num_func.put("tamanhoColuna",Integer.valueOf(15));
		listaColunas.add(num_func);
		
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna","DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(disciplina);
		
		DataMap turma = new DataMap();
		turma.put("nomeColuna","TURMA");
		turma.put("tipoColuna","T_CODIGO");
		turma.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(turma);
		
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna",Integer.valueOf(4));
		listaColunas.add(ano);
		
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna","SEMESTRE");
		semestre.put("tipoColuna","T_SEMESTRE2");
		semestre.put("tamanhoColuna",Integer.valueOf(2));
		listaColunas.add(semestre);
		
		DataMap status = new DataMap();
		status.put("nomeColuna","STATUS");
		status.put("tipoColuna","T_ALFALARGE");
		status.put("tamanhoColuna",Integer.valueOf(100));
		listaColunas.add(status);
		
		DataMap tipo_solicitacao = new DataMap();
		tipo_solicitacao.put("nomeColuna","TIPO_SOLICITACAO");
		tipo_solicitacao.put("tipoColuna","T_CODIGO");
		tipo_solicitacao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(tipo_solicitacao);
		
		// Date and hour columns declare size 23, but validarTamanhoCampos has no check for any of
		// them, so this number is descriptive only.
		DataMap dt_aula_reposicao = new DataMap();
		dt_aula_reposicao.put("nomeColuna","DT_AULA_REPOSICAO");
		dt_aula_reposicao.put("tipoColuna","T_DATA");
		dt_aula_reposicao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(dt_aula_reposicao);
		
		DataMap hora_ini_aula_reposicao = new DataMap();
		hora_ini_aula_reposicao.put("nomeColuna","HORA_INI_AULA_REPOSICAO");
		hora_ini_aula_reposicao.put("tipoColuna","T_HORA");
		hora_ini_aula_reposicao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(hora_ini_aula_reposicao);
		
		DataMap hora_fim_aula_reposicao = new DataMap();
		hora_fim_aula_reposicao.put("nomeColuna","HORA_FIM_AULA_REPOSICAO");
		hora_fim_aula_reposicao.put("tipoColuna","T_HORA");
		hora_fim_aula_reposicao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(hora_fim_aula_reposicao);
		
		DataMap turno_aula_reposicao = new DataMap();
		turno_aula_reposicao.put("nomeColuna","TURNO_AULA_REPOSICAO");
		turno_aula_reposicao.put("tipoColuna","T_CODIGO");
		turno_aula_reposicao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(turno_aula_reposicao);
		
		DataMap unidade_aula_reposicao = new DataMap();
		unidade_aula_reposicao.put("nomeColuna","UNIDADE_AULA_REPOSICAO");
		unidade_aula_reposicao.put("tipoColuna","T_CODIGO");
		unidade_aula_reposicao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(unidade_aula_reposicao);
		
		DataMap dependencia_aula_reposicao = new DataMap();
		dependencia_aula_reposicao.put("nomeColuna","DEPENDENCIA_AULA_REPOSICAO");
		dependencia_aula_reposicao.put("tipoColuna","T_CODIGO");
		dependencia_aula_reposicao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(dependencia_aula_reposicao);
		
		DataMap agenda_reposicao = new DataMap();
		agenda_reposicao.put("nomeColuna","AGENDA_REPOSICAO");
		agenda_reposicao.put("tipoColuna","T_NUMERO_GRANDE");
		agenda_reposicao.put("tamanhoColuna",Integer.valueOf(15));
		listaColunas.add(agenda_reposicao);
		
		DataMap agenda_cancelada = new DataMap();
		agenda_cancelada.put("nomeColuna","AGENDA_CANCELADA");
		agenda_cancelada.put("tipoColuna","T_NUMERO_GRANDE");
		agenda_cancelada.put("tamanhoColuna",Integer.valueOf(15));
		listaColunas.add(agenda_cancelada);
		
		DataMap dt_solicitacao = new DataMap();
		dt_solicitacao.put("nomeColuna","DT_SOLICITACAO");
		dt_solicitacao.put("tipoColuna","T_DATA");
		dt_solicitacao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(dt_solicitacao);
		
		DataMap dt_atualizacao = new DataMap();
		dt_atualizacao.put("nomeColuna","DT_ATUALIZACAO");
		dt_atualizacao.put("tipoColuna","T_DATA");
		dt_atualizacao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(dt_atualizacao);
		
		// The only column typed with a plain SQL type name ("varchar") instead of a T_ domain
		// name; its size of 50 is the limit applied to usuario in validarTamanhoCampos.
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna","USUARIO");
		usuario.put("tipoColuna","varchar");
		usuario.put("tamanhoColuna",Integer.valueOf(50));
		listaColunas.add(usuario);
		
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it first asks MensagemLyceum; a
	 * result equal to the key itself is taken to mean no message is configured, and the built-in
	 * Portuguese default is returned instead. An unknown key is returned unchanged. The key must
	 * not be null, since the first test calls chave.equals.
	 */
	public String getErrorMessage(String chave)
	{
		// --------- Mensagens não possuem parâmetros -------------
		
		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.campo.id_docente_reposicao_aula.nao.informado"))
		{
			// MensagemLyceum.get is called twice on a hit: once to compare with the key and once
			// to return; a configured text that happens to equal the key falls through to the
			// default.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Campo id_docente_reposicao_aula não informado.";
		}

		// The tamanho keys below pair one to one with the length checks in validarTamanhoCampos; a
		// field without a check here (the dates and hours) has no key either.
		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.id_docente_reposicao_aula.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo id_docente_reposicao_aula não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.campo.num_func.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Campo num_func não informado.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.num_func.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo num_func não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo disciplina não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.turma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo turma não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo ano não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.semestre.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo semestre não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.status.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo status não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.tipo_solicitacao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo tipo_solicitacao não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.turno_aula_reposicao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo turno_aula_reposicao não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.unidade_aula_reposicao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo unidade_aula_reposicao não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.dependencia_aula_reposicao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo dependencia_aula_reposicao não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.agenda_reposicao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo agenda_reposicao não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.agenda_cancelada.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo agenda_cancelada não permitido.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.usuario.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Tamanho do campo usuario não permitido.";
		}

		// Used by validarPrimaryKey for both removal and alteration when the primary key is not
		// found.
		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.docentereposicaoaula.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "DocenteReposicaoAula não cadastrado.";
		}
		
		// No method in this class raises this key; it is resolved here only if another caller asks
		// for it.
		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.docentereposicaoaula.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "DocenteReposicaoAula já cadastrado.";
		}

		// The foreign key keys are built at run time as "...cadastro." + operation name in lower
		// case + ".nao.permitida...". An operation whose toString is INSERCAO produces
		// "...cadastro.insercao.nao.permitida...", which is this entry; ALTERACAO produces the
		// alteracao entry below.
		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Inserção não permitida: não existe Dependencia associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Alteração não permitida: não existe Dependencia associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Inserção não permitida: não existe Docente associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Alteração não permitida: não existe Docente associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Inserção não permitida: não existe Turma associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Alteração não permitida: não existe Turma associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Inserção não permitida: não existe Turno associado a DocenteReposicaoAula.";
		}

		if (chave.equals("lyceum.ly_docente_reposicao_aula.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.docentereposicaoaula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
				return "Alteração não permitida: não existe Turno associado a DocenteReposicaoAula.";
		}
		
		// --------- Não existe mensagem correspondente -------------
		
		return chave;
	}

	/**
	 * Rejects an entity lacking the required fields. The id is checked only when validaIdentity is
	 * true, so insertion, which passes false, accepts a missing id while removal and alteration do
	 * not. num_func is required in every case.
	 */
	protected void validarNull(Ly_docente_reposicao_aula entidade, boolean validaIdentity)
	{
		// ehNullOuVazio is evaluated before validaIdentity, so the getter always runs even when
		// the flag is false.
		if (Validacoes.ehNullOuVazio(entidade.getId_docente_reposicao_aula())&&validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.campo.id_docente_reposicao_aula.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.campo.num_func.nao.informado"));
	}

	/**
	 * Each field is turned into text and compared with the size declared in getDefinicaoColunas.
	 * Null fields are skipped, so this only bounds values that are present. Checks run in column
	 * order and the first failing field decides the message.
	 */
	protected void validarTamanhoCampos(Ly_docente_reposicao_aula entidade)
	{
		// Numbers are measured by their decimal string, so a sign counts: id 12345678901 gives 11
		// characters and fails, and -123456789 gives 10 and passes.
		if (entidade.getId_docente_reposicao_aula() != null && entidade.getId_docente_reposicao_aula().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.id_docente_reposicao_aula.nao.permitido"));
		}
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// A four-digit year such as 2024 gives "2024", length 4, and passes; 10000 gives length 5
		// and fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// semestre is measured the same way; a value of 1 or 2 gives one character, while 100
		// would give three and fail.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if (entidade.getStatus() != null && entidade.getStatus().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.status.nao.permitido"));
		}
		if (entidade.getTipo_solicitacao() != null && entidade.getTipo_solicitacao().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.tipo_solicitacao.nao.permitido"));
		}
		if (entidade.getTurno_aula_reposicao() != null && entidade.getTurno_aula_reposicao().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.turno_aula_reposicao.nao.permitido"));
		}
		if (entidade.getUnidade_aula_reposicao() != null && entidade.getUnidade_aula_reposicao().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.unidade_aula_reposicao.nao.permitido"));
		}
		if (entidade.getDependencia_aula_reposicao() != null && entidade.getDependencia_aula_reposicao().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.dependencia_aula_reposicao.nao.permitido"));
		}
		// The two agenda fields share the limit of 15 characters declared for their
		// T_NUMERO_GRANDE columns.
		if (entidade.getAgenda_reposicao() != null && entidade.getAgenda_reposicao().toString().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.agenda_reposicao.nao.permitido"));
		}
		if (entidade.getAgenda_cancelada() != null && entidade.getAgenda_cancelada().toString().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.agenda_cancelada.nao.permitido"));
		}
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity is checked from the operation. Insertion checks only the new entity and
	 * removal only the old one. Alteration checks both with the id required. Any other operation
	 * value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_docente_reposicao_aula entidadeVelha, Ly_docente_reposicao_aula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal acts on the stored row, so the old entity must carry its id and num_func and
			// respect every size.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new entity is checked first, so when both are invalid the message describes the
			// new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// Checking the old entity as well means a stored row that already breaks a rule blocks
			// its own alteration.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Confirms through the repository that the row exists before it is removed or changed.
	 * Insertion is not handled here, so the "já cadastrado" key is not raised by this class.
	 */
	@Override
	protected void validarPrimaryKey(Ly_docente_reposicao_aula entidadeVelha, Ly_docente_reposicao_aula entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// A null primary key is rejected before existePK is called, so the repository never
			// receives null for removal.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_reposicao_aula.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.docentereposicaoaula.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// For alteration the lookup uses the new entity's key; when that key is null the check
			// is skipped and no exception is thrown here.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_reposicao_aula.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro.docentereposicaoaula.nao.cadastrado"));
			}
		}
	}
	
/**
 * Checks that unidade_aula_reposicao and dependencia_aula_reposicao name an existing row of
 * LY_DEPENDENCIA, for insertion and alteration only. Removal performs no check.
 */
protected void validarForeignKeyLyDocReposDependencia(Ly_docente_reposicao_aula  entidadeVelha, Ly_docente_reposicao_aula  entidadeNova, OperacaoDAO operacao){
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ){
			
			// Both parts of the composite key must be present; if either is null the reference is
			// treated as absent and nothing is queried.
			if(entidadeNova.getUnidade_aula_reposicao() == null || entidadeNova.getDependencia_aula_reposicao() == null){
				return;
			}
			
			// On alteration an unchanged pair is not queried again, which keeps rows valid even if
			// their dependency vanished after they were stored. The old entity must be non-null
			// here, since its getters are called.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_aula_reposicao().equals(entidadeVelha.getUnidade_aula_reposicao()) && entidadeNova.getDependencia_aula_reposicao().equals(entidadeVelha.getDependencia_aula_reposicao())){
				return;
			}
			
	        // The unit column of this table is matched against LY_DEPENDENCIA.FACULDADE; values
	        // are bound as named parameters rather than concatenated into the text.
	        String query = 	" SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE "+
            		" LY_DEPENDENCIA.FACULDADE = :unidade_aula_reposicao "+ 
            		" AND "+
            		" LY_DEPENDENCIA.DEPENDENCIA = :dependencia_aula_reposicao ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_aula_reposicao",entidadeNova.getUnidade_aula_reposicao());
			params.put("dependencia_aula_reposicao",entidadeNova.getDependencia_aula_reposicao());
			
			// existeRegistroSql reports whether the query returns any row; DISTINCT 1 keeps the
			// result to at most one row no matter how many matches exist.
			if(!getRepositorio().existeRegistroSql(query.toString(),params)){
				// The message key depends on the operation name, so one method serves both
				// insertion and alteration texts.
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.dependencia.associado.a.docentereposicaoaula"));
			}
		}
	}
/**
 * Checks that num_func names an existing LY_DOCENTE row on insertion or alteration. A null
 * num_func skips the query, although validarNull already rejects that case earlier in the flow.
 */
protected void validarForeignKeyLyDocReposDocente(Ly_docente_reposicao_aula  entidadeVelha, Ly_docente_reposicao_aula  entidadeNova, OperacaoDAO operacao){
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ){
			
			if(entidadeNova.getNum_func() == null ){
				return;
			}
			
			// As with the other references, an alteration that keeps the same num_func is not
			// looked up again.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()) ){
				return;
			}
			
	        String query = 	" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE "+
            		" LY_DOCENTE.NUM_FUNC = :num_func ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func",entidadeNova.getNum_func());
			
			if(!getRepositorio().existeRegistroSql(query.toString(),params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.docentereposicaoaula"));
			}
		}
	}
/**
 * Checks that the four-part reference semestre, ano, turma and disciplina names an existing
 * LY_TURMA row. All four must be present; if any one is null, no lookup happens.
 */
protected void validarForeignKeyLyDocReposTurma(Ly_docente_reposicao_aula  entidadeVelha, Ly_docente_reposicao_aula  entidadeNova, OperacaoDAO operacao){
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ){
			
			if(entidadeNova.getSemestre() == null || entidadeNova.getAno() == null || entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null){
				return;
			}
			
			// The four parts are compared one by one; changing any single part, such as only the
			// turma, triggers the lookup.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())){
				return;
			}
			
	        // Each of the four columns must match, so a class found under another year or semester
	        // does not satisfy the check.
	        String query = 	" SELECT DISTINCT 1 FROM LY_TURMA WHERE "+
            		" LY_TURMA.SEMESTRE = :semestre "+ 
            		" AND "+
            		" LY_TURMA.ANO = :ano "+ 
            		" AND "+
            		" LY_TURMA.TURMA = :turma "+ 
            		" AND "+
            		" LY_TURMA.DISCIPLINA = :disciplina ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre",entidadeNova.getSemestre());
			params.put("ano",entidadeNova.getAno());
			params.put("turma",entidadeNova.getTurma());
			params.put("disciplina",entidadeNova.getDisciplina());
			
			// A failure here produces the turma message for the current operation, for example the
			// alteracao text on an alteration.
			if(!getRepositorio().existeRegistroSql(query.toString(),params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.turma.associado.a.docentereposicaoaula"));
			}
		}
	}
/**
 * Checks that turno_aula_reposicao names an existing LY_TURNO row, with the same skip rules for
 * null or unchanged values.
 */
protected void validarForeignKeyLyDocReposTurno(Ly_docente_reposicao_aula  entidadeVelha, Ly_docente_reposicao_aula  entidadeNova, OperacaoDAO operacao){
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ){
			
			if(entidadeNova.getTurno_aula_reposicao() == null ){
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTurno_aula_reposicao().equals(entidadeVelha.getTurno_aula_reposicao()) ){
				return;
			}
			
	        String query = 	" SELECT DISTINCT 1 FROM LY_TURNO WHERE "+
            		" LY_TURNO.TURNO = :turno_aula_reposicao ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno_aula_reposicao",entidadeNova.getTurno_aula_reposicao());
			
			if(!getRepositorio().existeRegistroSql(query.toString(),params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_docente_reposicao_aula.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.turno.associado.a.docentereposicaoaula"));
			}
		}
	}
	
	/**
	 * Runs the four reference checks in a fixed order: dependency, teacher, class and shift. The
	 * first missing reference throws, so later checks do not run and their messages are not shown.
	 */
	@Override
	protected void validarForeignKey(Ly_docente_reposicao_aula entidadeVelha, Ly_docente_reposicao_aula entidadeNova, OperacaoDAO operacao){
		validarForeignKeyLyDocReposDependencia(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyLyDocReposDocente(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyLyDocReposTurma(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyLyDocReposTurno(entidadeVelha, entidadeNova, operacao);
	}
	
		
	/**
	 * Calls a_APrI_LY_DOCENTE_REPOSICAO_AULA with every field of the entity. If the procedure does
	 * not exist the method returns null at once. Otherwise it returns the procedure's message from
	 * parameter 1, and all 20 parameters are also read back into the entity, so the procedure can
	 * change any field, including the id.
	 */
	@Override
	protected String executePrI(Ly_docente_reposicao_aula entidade){
		if (!existeEP("a_APrI_LY_DOCENTE_REPOSICAO_AULA")){
			return null;
		}
		// The connection comes from the repository and is not closed here; only the statement is
		// closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_REPOSICAO_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			
			// Parameter 1 is sent as null and registered below as VARCHAR output; it carries the
			// message that becomes the return value.
			stmt.setString(1,null);
			// Numeric fields are sent as BigDecimal built from their long value, and a null field
			// is sent as SQL NULL.
			stmt.setBigDecimal(2,entidade.getId_docente_reposicao_aula() != null?new BigDecimal(entidade.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(3,entidade.getNum_func() != null?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(4,entidade.getDisciplina());
			stmt.setString(5,entidade.getTurma());
			// ano travels as a short and semestre as a byte, matching the Short and Byte types the
			// entity receives back.
			stmt.setBigDecimal(6,entidade.getAno() != null?new BigDecimal(entidade.getAno().shortValue()):null);
			stmt.setBigDecimal(7,entidade.getSemestre() != null?new BigDecimal(entidade.getSemestre().byteValue()):null);
			stmt.setString(8,entidade.getStatus());
			stmt.setString(9,entidade.getTipo_solicitacao());
			// Date and time fields are passed as java.sql.Timestamp built from the entity's
			// millisecond value.
			stmt.setTimestamp(10,entidade.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidade.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(11,entidade.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(12,entidade.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(13,entidade.getTurno_aula_reposicao());
			stmt.setString(14,entidade.getUnidade_aula_reposicao());
			stmt.setString(15,entidade.getDependencia_aula_reposicao());
			stmt.setBigDecimal(16,entidade.getAgenda_reposicao() != null?new BigDecimal(entidade.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(17,entidade.getAgenda_cancelada() != null?new BigDecimal(entidade.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(18,entidade.getDt_solicitacao() != null?new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(19,entidade.getDt_atualizacao() != null?new java.sql.Timestamp(entidade.getDt_atualizacao().getTime()):null);
			stmt.setString(20,entidade.getUsuario());
			

			// Registering parameters 1 to 20 as outputs makes each one an in-out parameter, so the
			// values just set are also what the procedure receives.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.registerOutParameter(19, Types.TIMESTAMP);
			stmt.registerOutParameter(20, Types.VARCHAR);

			// Output values can only be read after execute; reading them before would fail.
			stmt.execute();
			// May be null if the procedure leaves parameter 1 untouched; the method returns it as
			// it stands.
			erro = stmt.getString(1);
			// getObject is tested first so that a SQL NULL stays null instead of becoming 0
			// through getLong.
			entidade.setId_docente_reposicao_aula(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setNum_func(stmt.getLong(3));
			entidade.setDisciplina(stmt.getString(4));
			entidade.setTurma(stmt.getString(5));
			// The same null test guards ano and semestre, since getShort and getByte would also
			// turn NULL into 0.
			entidade.setAno(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setSemestre(stmt.getObject(7) == null ? null : stmt.getByte(7));
			entidade.setStatus(stmt.getString(8));
			entidade.setTipo_solicitacao(stmt.getString(9));
			entidade.setDt_aula_reposicao(stmt.getTimestamp(10));
			entidade.setHora_ini_aula_reposicao(stmt.getTimestamp(11));
			entidade.setHora_fim_aula_reposicao(stmt.getTimestamp(12));
			entidade.setTurno_aula_reposicao(stmt.getString(13));
			entidade.setUnidade_aula_reposicao(stmt.getString(14));
			entidade.setDependencia_aula_reposicao(stmt.getString(15));
			entidade.setAgenda_reposicao(stmt.getObject(16) == null ? null : stmt.getLong(16));
			entidade.setAgenda_cancelada(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setDt_solicitacao(stmt.getTimestamp(18));
			entidade.setDt_atualizacao(stmt.getTimestamp(19));
			entidade.setUsuario(stmt.getString(20));
		}
		catch (SQLException e)
		{
			// Both branches wrap the driver message in TechneApplicationException, so callers
			// never receive a SQLException from this method, whatever the error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent (the early return above) and otherwise
		// whatever the procedure placed in parameter 1.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_DOCENTE_REPOSICAO_AULA with the same 20 parameters as executePrI, but only
	 * parameter 1 is an output. The entity is left unchanged and only the message is returned.
	 */
	@Override
	protected String executePoI(Ly_docente_reposicao_aula entidade){
		if (!existeEP("a_APoI_LY_DOCENTE_REPOSICAO_AULA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_REPOSICAO_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			
			// The parameter layout is identical to executePrI, so the two procedures must declare
			// the same parameter list in the same order.
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getId_docente_reposicao_aula() != null?new BigDecimal(entidade.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(3,entidade.getNum_func() != null?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(4,entidade.getDisciplina());
			stmt.setString(5,entidade.getTurma());
			stmt.setBigDecimal(6,entidade.getAno() != null?new BigDecimal(entidade.getAno().shortValue()):null);
			stmt.setBigDecimal(7,entidade.getSemestre() != null?new BigDecimal(entidade.getSemestre().byteValue()):null);
			stmt.setString(8,entidade.getStatus());
			stmt.setString(9,entidade.getTipo_solicitacao());
			stmt.setTimestamp(10,entidade.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidade.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(11,entidade.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(12,entidade.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(13,entidade.getTurno_aula_reposicao());
			stmt.setString(14,entidade.getUnidade_aula_reposicao());
			stmt.setString(15,entidade.getDependencia_aula_reposicao());
			stmt.setBigDecimal(16,entidade.getAgenda_reposicao() != null?new BigDecimal(entidade.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(17,entidade.getAgenda_cancelada() != null?new BigDecimal(entidade.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(18,entidade.getDt_solicitacao() != null?new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(19,entidade.getDt_atualizacao() != null?new java.sql.Timestamp(entidade.getDt_atualizacao().getTime()):null);
			stmt.setString(20,entidade.getUsuario());
			

			// Only the message parameter is registered, so the procedure's changes to the other
			// parameters are not seen in Java.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_DOCENTE_REPOSICAO_AULA with the old entity in parameters 2 to 20 and the new
	 * entity in 21 to 39. Only the new half is in-out, so the procedure may rewrite the values
	 * about to be stored but cannot alter the old ones as seen here.
	 */
	@Override
	protected String executePrU(Ly_docente_reposicao_aula entidadeNova,Ly_docente_reposicao_aula entidadeVelha){
		if (!existeEP("a_APrU_LY_DOCENTE_REPOSICAO_AULA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 39 placeholders: 1 message, 19 old columns and 19 new columns, each half in the column
		// order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_REPOSICAO_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1,null);
			// The old values fill parameters 2 to 20 in exactly the order used by the
			// single-entity procedures.
			stmt.setBigDecimal(2,entidadeVelha.getId_docente_reposicao_aula() != null?new BigDecimal(entidadeVelha.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(3,entidadeVelha.getNum_func() != null?new BigDecimal(entidadeVelha.getNum_func().longValue()):null);
			stmt.setString(4,entidadeVelha.getDisciplina());
			stmt.setString(5,entidadeVelha.getTurma());
			stmt.setBigDecimal(6,entidadeVelha.getAno() != null?new BigDecimal(entidadeVelha.getAno().shortValue()):null);
			stmt.setBigDecimal(7,entidadeVelha.getSemestre() != null?new BigDecimal(entidadeVelha.getSemestre().byteValue()):null);
			stmt.setString(8,entidadeVelha.getStatus());
			stmt.setString(9,entidadeVelha.getTipo_solicitacao());
			stmt.setTimestamp(10,entidadeVelha.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidadeVelha.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(11,entidadeVelha.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidadeVelha.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(12,entidadeVelha.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidadeVelha.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(13,entidadeVelha.getTurno_aula_reposicao());
			stmt.setString(14,entidadeVelha.getUnidade_aula_reposicao());
			stmt.setString(15,entidadeVelha.getDependencia_aula_reposicao());
			stmt.setBigDecimal(16,entidadeVelha.getAgenda_reposicao() != null?new BigDecimal(entidadeVelha.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(17,entidadeVelha.getAgenda_cancelada() != null?new BigDecimal(entidadeVelha.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(18,entidadeVelha.getDt_solicitacao() != null?new java.sql.Timestamp(entidadeVelha.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(19,entidadeVelha.getDt_atualizacao() != null?new java.sql.Timestamp(entidadeVelha.getDt_atualizacao().getTime()):null);
			stmt.setString(20,entidadeVelha.getUsuario());
			// Parameter n plus 19 holds the new value of the column sent as old value in parameter
			// n; for example 21 and 2 are both the id.
			stmt.setBigDecimal(21,entidadeNova.getId_docente_reposicao_aula() != null?new BigDecimal(entidadeNova.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(22,entidadeNova.getNum_func() != null?new BigDecimal(entidadeNova.getNum_func().longValue()):null);
			stmt.setString(23,entidadeNova.getDisciplina());
			stmt.setString(24,entidadeNova.getTurma());
			stmt.setBigDecimal(25,entidadeNova.getAno() != null?new BigDecimal(entidadeNova.getAno().shortValue()):null);
			stmt.setBigDecimal(26,entidadeNova.getSemestre() != null?new BigDecimal(entidadeNova.getSemestre().byteValue()):null);
			stmt.setString(27,entidadeNova.getStatus());
			stmt.setString(28,entidadeNova.getTipo_solicitacao());
			stmt.setTimestamp(29,entidadeNova.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidadeNova.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(30,entidadeNova.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidadeNova.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(31,entidadeNova.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidadeNova.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(32,entidadeNova.getTurno_aula_reposicao());
			stmt.setString(33,entidadeNova.getUnidade_aula_reposicao());
			stmt.setString(34,entidadeNova.getDependencia_aula_reposicao());
			stmt.setBigDecimal(35,entidadeNova.getAgenda_reposicao() != null?new BigDecimal(entidadeNova.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(36,entidadeNova.getAgenda_cancelada() != null?new BigDecimal(entidadeNova.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(37,entidadeNova.getDt_solicitacao() != null?new java.sql.Timestamp(entidadeNova.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(38,entidadeNova.getDt_atualizacao() != null?new java.sql.Timestamp(entidadeNova.getDt_atualizacao().getTime()):null);
			stmt.setString(39,entidadeNova.getUsuario());
			

			// Parameters 2 to 20 are not registered, so they stay input-only and cannot be read
			// back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.NUMERIC);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.TIMESTAMP);
			stmt.registerOutParameter(30, Types.TIMESTAMP);
			stmt.registerOutParameter(31, Types.TIMESTAMP);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.NUMERIC);
			stmt.registerOutParameter(36, Types.NUMERIC);
			stmt.registerOutParameter(37, Types.TIMESTAMP);
			stmt.registerOutParameter(38, Types.TIMESTAMP);
			stmt.registerOutParameter(39, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// The copy-back writes only into entidadeNova, in the same field order as parameters
			// 21 to 39.
			entidadeNova.setId_docente_reposicao_aula(stmt.getLong(21));
			entidadeNova.setNum_func(stmt.getLong(22));
			entidadeNova.setDisciplina(stmt.getString(23));
			entidadeNova.setTurma(stmt.getString(24));
			// As in executePrI, ano, semestre and the agenda fields are tested with getObject so a
			// SQL NULL stays null.
			entidadeNova.setAno(stmt.getObject(25) == null ? null : stmt.getShort(25));
			entidadeNova.setSemestre(stmt.getObject(26) == null ? null : stmt.getByte(26));
			entidadeNova.setStatus(stmt.getString(27));
			entidadeNova.setTipo_solicitacao(stmt.getString(28));
			entidadeNova.setDt_aula_reposicao(stmt.getTimestamp(29));
			entidadeNova.setHora_ini_aula_reposicao(stmt.getTimestamp(30));
			entidadeNova.setHora_fim_aula_reposicao(stmt.getTimestamp(31));
			entidadeNova.setTurno_aula_reposicao(stmt.getString(32));
			entidadeNova.setUnidade_aula_reposicao(stmt.getString(33));
			entidadeNova.setDependencia_aula_reposicao(stmt.getString(34));
			entidadeNova.setAgenda_reposicao(stmt.getObject(35) == null ? null : stmt.getLong(35));
			entidadeNova.setAgenda_cancelada(stmt.getObject(36) == null ? null : stmt.getLong(36));
			entidadeNova.setDt_solicitacao(stmt.getTimestamp(37));
			entidadeNova.setDt_atualizacao(stmt.getTimestamp(38));
			entidadeNova.setUsuario(stmt.getString(39));
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APoU_LY_DOCENTE_REPOSICAO_AULA with old values in 2 to 20 and new values in 21 to
	 * 39, like executePrU. Only the message comes back, and neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_docente_reposicao_aula entidadeNova,Ly_docente_reposicao_aula entidadeVelha){
		if (!existeEP("a_APoU_LY_DOCENTE_REPOSICAO_AULA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_REPOSICAO_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			// This block must stay identical in layout to executePrU, since both procedures
			// receive the same 39 parameters.
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getId_docente_reposicao_aula() != null?new BigDecimal(entidadeVelha.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(3,entidadeVelha.getNum_func() != null?new BigDecimal(entidadeVelha.getNum_func().longValue()):null);
			stmt.setString(4,entidadeVelha.getDisciplina());
			stmt.setString(5,entidadeVelha.getTurma());
			stmt.setBigDecimal(6,entidadeVelha.getAno() != null?new BigDecimal(entidadeVelha.getAno().shortValue()):null);
			stmt.setBigDecimal(7,entidadeVelha.getSemestre() != null?new BigDecimal(entidadeVelha.getSemestre().byteValue()):null);
			stmt.setString(8,entidadeVelha.getStatus());
			stmt.setString(9,entidadeVelha.getTipo_solicitacao());
			stmt.setTimestamp(10,entidadeVelha.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidadeVelha.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(11,entidadeVelha.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidadeVelha.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(12,entidadeVelha.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidadeVelha.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(13,entidadeVelha.getTurno_aula_reposicao());
			stmt.setString(14,entidadeVelha.getUnidade_aula_reposicao());
			stmt.setString(15,entidadeVelha.getDependencia_aula_reposicao());
			stmt.setBigDecimal(16,entidadeVelha.getAgenda_reposicao() != null?new BigDecimal(entidadeVelha.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(17,entidadeVelha.getAgenda_cancelada() != null?new BigDecimal(entidadeVelha.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(18,entidadeVelha.getDt_solicitacao() != null?new java.sql.Timestamp(entidadeVelha.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(19,entidadeVelha.getDt_atualizacao() != null?new java.sql.Timestamp(entidadeVelha.getDt_atualizacao().getTime()):null);
			stmt.setString(20,entidadeVelha.getUsuario());
			stmt.setBigDecimal(21,entidadeNova.getId_docente_reposicao_aula() != null?new BigDecimal(entidadeNova.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(22,entidadeNova.getNum_func() != null?new BigDecimal(entidadeNova.getNum_func().longValue()):null);
			stmt.setString(23,entidadeNova.getDisciplina());
			stmt.setString(24,entidadeNova.getTurma());
			stmt.setBigDecimal(25,entidadeNova.getAno() != null?new BigDecimal(entidadeNova.getAno().shortValue()):null);
			stmt.setBigDecimal(26,entidadeNova.getSemestre() != null?new BigDecimal(entidadeNova.getSemestre().byteValue()):null);
			stmt.setString(27,entidadeNova.getStatus());
			stmt.setString(28,entidadeNova.getTipo_solicitacao());
			stmt.setTimestamp(29,entidadeNova.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidadeNova.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(30,entidadeNova.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidadeNova.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(31,entidadeNova.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidadeNova.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(32,entidadeNova.getTurno_aula_reposicao());
			stmt.setString(33,entidadeNova.getUnidade_aula_reposicao());
			stmt.setString(34,entidadeNova.getDependencia_aula_reposicao());
			stmt.setBigDecimal(35,entidadeNova.getAgenda_reposicao() != null?new BigDecimal(entidadeNova.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(36,entidadeNova.getAgenda_cancelada() != null?new BigDecimal(entidadeNova.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(37,entidadeNova.getDt_solicitacao() != null?new java.sql.Timestamp(entidadeNova.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(38,entidadeNova.getDt_atualizacao() != null?new java.sql.Timestamp(entidadeNova.getDt_atualizacao().getTime()):null);
			stmt.setString(39,entidadeNova.getUsuario());
			
			// Only parameter 1 is an output here, unlike executePrU, which also registers 21 to
			// 39.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APrD_LY_DOCENTE_REPOSICAO_AULA with the entity about to be removed. All 20
	 * parameters are in-out and copied back, so the procedure can change the entity the caller
	 * holds before the removal.
	 */
	@Override
	protected String executePrD(Ly_docente_reposicao_aula entidade){
		if (!existeEP("a_APrD_LY_DOCENTE_REPOSICAO_AULA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same 20-parameter layout as the insertion procedures: the message first, then the 19
		// columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_REPOSICAO_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getId_docente_reposicao_aula() != null?new BigDecimal(entidade.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(3,entidade.getNum_func() != null?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(4,entidade.getDisciplina());
			stmt.setString(5,entidade.getTurma());
			stmt.setBigDecimal(6,entidade.getAno() != null?new BigDecimal(entidade.getAno().shortValue()):null);
			stmt.setBigDecimal(7,entidade.getSemestre() != null?new BigDecimal(entidade.getSemestre().byteValue()):null);
			stmt.setString(8,entidade.getStatus());
			stmt.setString(9,entidade.getTipo_solicitacao());
			stmt.setTimestamp(10,entidade.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidade.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(11,entidade.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(12,entidade.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(13,entidade.getTurno_aula_reposicao());
			stmt.setString(14,entidade.getUnidade_aula_reposicao());
			stmt.setString(15,entidade.getDependencia_aula_reposicao());
			stmt.setBigDecimal(16,entidade.getAgenda_reposicao() != null?new BigDecimal(entidade.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(17,entidade.getAgenda_cancelada() != null?new BigDecimal(entidade.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(18,entidade.getDt_solicitacao() != null?new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(19,entidade.getDt_atualizacao() != null?new java.sql.Timestamp(entidade.getDt_atualizacao().getTime()):null);
			stmt.setString(20,entidade.getUsuario());
			
			// As in executePrI, registering every parameter lets the procedure both receive and
			// return each column.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.registerOutParameter(19, Types.TIMESTAMP);
			stmt.registerOutParameter(20, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// The copy-back follows parameter order 2 to 20, the same order in which the values
			// were sent.
			entidade.setId_docente_reposicao_aula(stmt.getLong(2));
			entidade.setNum_func(stmt.getLong(3));
			entidade.setDisciplina(stmt.getString(4));
			entidade.setTurma(stmt.getString(5));
			entidade.setAno(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setSemestre(stmt.getObject(7) == null ? null : stmt.getByte(7));
			entidade.setStatus(stmt.getString(8));
			entidade.setTipo_solicitacao(stmt.getString(9));
			entidade.setDt_aula_reposicao(stmt.getTimestamp(10));
			entidade.setHora_ini_aula_reposicao(stmt.getTimestamp(11));
			entidade.setHora_fim_aula_reposicao(stmt.getTimestamp(12));
			entidade.setTurno_aula_reposicao(stmt.getString(13));
			entidade.setUnidade_aula_reposicao(stmt.getString(14));
			entidade.setDependencia_aula_reposicao(stmt.getString(15));
			entidade.setAgenda_reposicao(stmt.getObject(16) == null ? null : stmt.getLong(16));
			entidade.setAgenda_cancelada(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setDt_solicitacao(stmt.getTimestamp(18));
			entidade.setDt_atualizacao(stmt.getTimestamp(19));
			entidade.setUsuario(stmt.getString(20));
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls a_APoD_LY_DOCENTE_REPOSICAO_AULA with the removed entity's values and returns only its
	 * message from parameter 1; the entity is not changed.
	 */
	@Override
	protected String executePoD(Ly_docente_reposicao_aula entidade){
		if (!existeEP("a_APoD_LY_DOCENTE_REPOSICAO_AULA")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same 20 parameters as executePrD, so changes to the column list must reach both
		// procedures.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_REPOSICAO_AULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getId_docente_reposicao_aula() != null?new BigDecimal(entidade.getId_docente_reposicao_aula().longValue()):null);
			stmt.setBigDecimal(3,entidade.getNum_func() != null?new BigDecimal(entidade.getNum_func().longValue()):null);
			stmt.setString(4,entidade.getDisciplina());
			stmt.setString(5,entidade.getTurma());
			stmt.setBigDecimal(6,entidade.getAno() != null?new BigDecimal(entidade.getAno().shortValue()):null);
			stmt.setBigDecimal(7,entidade.getSemestre() != null?new BigDecimal(entidade.getSemestre().byteValue()):null);
			stmt.setString(8,entidade.getStatus());
			stmt.setString(9,entidade.getTipo_solicitacao());
			stmt.setTimestamp(10,entidade.getDt_aula_reposicao() != null?new java.sql.Timestamp(entidade.getDt_aula_reposicao().getTime()):null);
			stmt.setTimestamp(11,entidade.getHora_ini_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_ini_aula_reposicao().getTime()):null);
			stmt.setTimestamp(12,entidade.getHora_fim_aula_reposicao() != null?new java.sql.Timestamp(entidade.getHora_fim_aula_reposicao().getTime()):null);
			stmt.setString(13,entidade.getTurno_aula_reposicao());
			stmt.setString(14,entidade.getUnidade_aula_reposicao());
			stmt.setString(15,entidade.getDependencia_aula_reposicao());
			stmt.setBigDecimal(16,entidade.getAgenda_reposicao() != null?new BigDecimal(entidade.getAgenda_reposicao().longValue()):null);
			stmt.setBigDecimal(17,entidade.getAgenda_cancelada() != null?new BigDecimal(entidade.getAgenda_cancelada().longValue()):null);
			stmt.setTimestamp(18,entidade.getDt_solicitacao() != null?new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()):null);
			stmt.setTimestamp(19,entidade.getDt_atualizacao() != null?new java.sql.Timestamp(entidade.getDt_atualizacao().getTime()):null);
			stmt.setString(20,entidade.getUsuario());
			
			// Only the message is registered as an output; the 19 column parameters are input
			// only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Either null, when the procedure does not exist, or the value of parameter 1 after the
		// call.
		return erro;
	}
}
