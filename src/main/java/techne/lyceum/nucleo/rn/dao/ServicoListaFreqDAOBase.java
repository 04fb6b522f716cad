/*
 * Checks and database hooks for rows of the LY_LISTA_FREQ table. It describes the table's fifteen
 * columns, checks required fields and field lengths, checks that the key exists, and checks that
 * the referenced LY_HOR_OPER, LY_IMAGEM and LY_TURMA rows exist. It also blocks removal while
 * LY_AGENDA, LY_COMP_LISTA or LY_LISTA_IMPRESSA rows still point at the row. Each check builds a
 * message key, resolves it through getErrorMessage and throws LyceumException on failure. Six
 * optional stored procedures run around insert, update and delete, and the "before" ones can
 * rewrite the entity through INOUT parameters. The methods keep no fields of their own: state
 * moves only through the entity objects and the repository from getRepositorio.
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
import techne.lyceum.nucleo.tabela.Ly_lista_freq;

/**
 * Abstract base bound to the Ly_lista_freq entity; most methods here override ServicoDAO hooks for
 * validation and stored procedure calls, and the rest are helpers they call.
 */
public abstract class ServicoListaFreqDAOBase extends ServicoDAO<Ly_lista_freq>
{
	/**
	 * Physical table name used by the generic DAO machinery; the hand-written SQL below names its
	 * tables directly and does not read this value.
	 */
	public String getTabela()
	{
		return "LY_LISTA_FREQ";
	}
	
	/**
	 * Builds a fresh list on every call with one DataMap per column, each holding the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The fifteen entries follow the same order as
	 * stored procedure parameters 2 to 16 in the execute methods below. The sizes match the limits
	 * enforced in validarTamanhoCampos for the columns that method checks.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// Insertion order is kept, so callers that walk the list see DISCIPLINA first and
		// STAMP_ATUALIZACAO last.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			// Each block scopes its own local map so the variable names cannot clash; editing one
			// column's definition does not touch the others.
			DataMap disciplina = new DataMap();
			disciplina.put("nomeColuna","DISCIPLINA");
			disciplina.put("tipoColuna","T_CODIGO");
			disciplina.put("tamanhoColuna",20);
			listaColunas.add(disciplina);
		}
		
		{
			DataMap turma = new DataMap();
			turma.put("nomeColuna","TURMA");
			turma.put("tipoColuna","T_CODIGO");
			turma.put("tamanhoColuna",20);
			listaColunas.add(turma);
		}
		
		{
			DataMap ano = new DataMap();
			ano.put("nomeColuna","ANO");
			ano.put("tipoColuna","T_ANO");
			ano.put("tamanhoColuna",4);
			listaColunas.add(ano);
		}
		
		{
			DataMap semestre = new DataMap();
			semestre.put("nomeColuna","SEMESTRE");
			semestre.put("tipoColuna","T_SEMESTRE2");
			semestre.put("tamanhoColuna",2);
			listaColunas.add(semestre);
		}
		
		{
			DataMap lista = new DataMap();
			lista.put("nomeColuna","LISTA");
			lista.put("tipoColuna","T_NUMERO");
			lista.put("tamanhoColuna",10);
			listaColunas.add(lista);
		}
		
		{
			DataMap imagem = new DataMap();
			imagem.put("nomeColuna","IMAGEM");
			imagem.put("tipoColuna","T_NUMERO");
			imagem.put("tamanhoColuna",10);
			listaColunas.add(imagem);
		}
		
		{
			DataMap turno = new DataMap();
			turno.put("nomeColuna","TURNO");
			turno.put("tipoColuna","T_CODIGO");
			turno.put("tamanhoColuna",20);
			listaColunas.add(turno);
		}
		
		{
			DataMap faculdade = new DataMap();
			faculdade.put("nomeColuna","FACULDADE");
			faculdade.put("tipoColuna","T_CODIGO");
			faculdade.put("tamanhoColuna",20);
			listaColunas.add(faculdade);
		}
		
		{
			// DIA_SEMANA is typed with a plain "numeric" string rather than a T_ domain name, and
			// its size of 1 matches the one-character limit in validarTamanhoCampos.
			DataMap dia_semana = new DataMap();
			dia_semana.put("nomeColuna","DIA_SEMANA");
			dia_semana.put("tipoColuna","numeric");
			dia_semana.put("tamanhoColuna",1);
			listaColunas.add(dia_semana);
		}
		
		{
			DataMap aula = new DataMap();
			aula.put("nomeColuna","AULA");
			aula.put("tipoColuna","T_NUMERO_PEQUENO");
			aula.put("tamanhoColuna",3);
			listaColunas.add(aula);
		}
		
		{
			// The date columns carry a size of 23, which validarTamanhoCampos never checks; only
			// their Java values are converted to Timestamp in the procedure calls.
			DataMap dt_aula = new DataMap();
			dt_aula.put("nomeColuna","DT_AULA");
			dt_aula.put("tipoColuna","datetime");
			dt_aula.put("tamanhoColuna",23);
			listaColunas.add(dt_aula);
		}
		
		{
			DataMap qtd_alunos = new DataMap();
			qtd_alunos.put("nomeColuna","QTD_ALUNOS");
			qtd_alunos.put("tipoColuna","T_NUMERO");
			qtd_alunos.put("tamanhoColuna",10);
			listaColunas.add(qtd_alunos);
		}
		
		{
			DataMap reposicao = new DataMap();
			reposicao.put("nomeColuna","REPOSICAO");
			reposicao.put("tipoColuna","T_SIMNAO");
			reposicao.put("tamanhoColuna",1);
			listaColunas.add(reposicao);
		}
		
		{
			// DT_BAIXA is declared as T_DATA, yet the procedure calls pass and read it as a
			// TIMESTAMP, just like the two datetime columns.
			DataMap dt_baixa = new DataMap();
			dt_baixa.put("nomeColuna","DT_BAIXA");
			dt_baixa.put("tipoColuna","T_DATA");
			dt_baixa.put("tamanhoColuna",23);
			listaColunas.add(dt_baixa);
		}
		
		{
			// STAMP_ATUALIZACAO is sent to the procedures like any other column, so a pre-insert,
			// pre-update or pre-delete procedure can overwrite it in the entity.
			DataMap stamp_atualizacao = new DataMap();
			stamp_atualizacao.put("nomeColuna","STAMP_ATUALIZACAO");
			stamp_atualizacao.put("tipoColuna","datetime");
			stamp_atualizacao.put("tamanhoColuna",23);
			listaColunas.add(stamp_atualizacao);
		}
		
		// The returned list is not cached, so a caller that mutates it affects only its own copy.
		return listaColunas;
	}
	/**
	 * Maps a message key to display text. For each known key, MensagemLyceum is asked first. If
	 * that lookup hands back the key unchanged, the built-in Portuguese sentence is used instead.
	 * Any key not listed here comes back as the key string itself. A null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave)
	{
		// The comparison is exact and case-sensitive. A key built with a different spelling or
		// case skips every branch and is returned raw.
		if (chave.equals("lyceum.ly_lista_freq.cadastro.campo.disciplina.nao.informado"))
		{
			// MensagemLyceum.get runs twice on a hit: once for the comparison and once for the
			// return value. If the catalog returns text different from the key, that text wins.
			// For example, any translated sentence for this key is returned instead of "Campo
			// disciplina não informado.".
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.campo.turma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo turma não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.turma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.campo.ano.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.campo.semestre.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo semestre não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.semestre.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo semestre não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.campo.lista.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo lista não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.lista.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo lista não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.campo.imagem.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo imagem não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.imagem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo imagem não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turno não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.faculdade.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo faculdade não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.dia_semana.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo dia_semana não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.aula.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aula não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.qtd_alunos.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo qtd_alunos não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.tamanho.campo.reposicao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo reposicao não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.listafreq.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ListaFreq não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.listafreq.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ListaFreq já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.insercao.nao.permitida.nao.existe.horoper.associado.a.listafreq"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe HorOper associado a ListaFreq.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.nao.existe.horoper.associado.a.listafreq"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe HorOper associado a ListaFreq.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.insercao.nao.permitida.nao.existe.imagem.associado.a.listafreq"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Imagem associado a ListaFreq.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.nao.existe.imagem.associado.a.listafreq"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Imagem associado a ListaFreq.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.listafreq"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Turma associado a ListaFreq.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.listafreq"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Turma associado a ListaFreq.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.remocao.nao.permitida.existe.listafreq.associado.a.agenda"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe ListaFreq associado a Agenda.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.existe.listafreq.associado.a.agenda"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe ListaFreq associado a Agenda.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.remocao.nao.permitida.existe.listafreq.associado.a.complista"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe ListaFreq associado a CompLista.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.existe.listafreq.associado.a.complista"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe ListaFreq associado a CompLista.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.remocao.nao.permitida.existe.listafreq.associado.a.listaimpressa"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe ListaFreq associado a ListaImpressa.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.existe.listafreq.associado.a.listaimpressa"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe ListaFreq associado a ListaImpressa.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.remocao.nao.permitida.existe.listafreq.associado.a.listaimpressa"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe ListaFreq associado a ListaImpressa.";
		}
		else if (chave.equals("lyceum.ly_lista_freq.cadastro.alteracao.nao.permitida.existe.listafreq.associado.a.listaimpressa"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe ListaFreq associado a ListaImpressa.";
		}
		else
			return chave;
	}
	
	/**
	 * Rejects an entity whose required fields are empty, checking in a fixed order and throwing on
	 * the first failure. Disciplina, turma, ano, semestre and imagem are always required. LISTA is
	 * required only when validaIdentity is true. Turno, faculdade and the other columns are never
	 * checked here.
	 */
	protected void validarNull(Ly_lista_freq entidade, boolean validaIdentity)
	{
		// Whether an empty string counts as missing is decided by Validacoes.ehNullOuVazio; the
		// same helper is applied to the numeric fields.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.campo.disciplina.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.campo.turma.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.campo.semestre.nao.informado"));
		// With validaIdentity false, as on insert, a null LISTA passes, so the insert path can
		// proceed without it. Remove and update pass true and require it.
		if (Validacoes.ehNullOuVazio(entidade.getLista()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.campo.lista.nao.informado"));
		// IMAGEM is required even though the image foreign key check is skipped when it is null.
		// In practice that skip is reached only if this method is bypassed.
		if (Validacoes.ehNullOuVazio(entidade.getImagem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.campo.imagem.nao.informado"));
	}
	
	/**
	 * Enforces maximum lengths. Strings are measured directly. Numbers are measured by the length
	 * of their toString text, so a minus sign counts as a character. Null fields are skipped, and
	 * the first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_lista_freq entidade)
	{
		// The limit of 20 matches tamanhoColuna for DISCIPLINA in getDefinicaoColunas. If one
		// value changes, the other must be changed with it.
		if (entidade.getDisciplina() != null &&
				entidade.getDisciplina().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.disciplina.nao.permitido"));
		if (entidade.getTurma() != null &&
				entidade.getTurma().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.turma.nao.permitido"));
		// Ano is measured as decimal text: 2024 gives "2024", which is 4 characters and passes,
		// while 10000 gives 5 and fails. A negative year such as -999 also counts 4 characters,
		// including the sign.
		if (entidade.getAno() != null &&
				entidade.getAno().toString().length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.ano.nao.permitido"));
		// Semestre as a Byte can print up to "127" or "-128". Only values from -9 to 99 fit in 2
		// characters: 12 passes, 100 fails.
		if (entidade.getSemestre() != null &&
				entidade.getSemestre().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.semestre.nao.permitido"));
		if (entidade.getLista() != null &&
				entidade.getLista().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.lista.nao.permitido"));
		if (entidade.getImagem() != null &&
				entidade.getImagem().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.imagem.nao.permitido"));
		if (entidade.getTurno() != null &&
				entidade.getTurno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.turno.nao.permitido"));
		if (entidade.getFaculdade() != null &&
				entidade.getFaculdade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.faculdade.nao.permitido"));
		// Dia_semana allows one character, so 0 to 9 pass. A value such as 10 or -1 prints two
		// characters and is rejected.
		if (entidade.getDia_semana() != null &&
				entidade.getDia_semana().toString().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.dia_semana.nao.permitido"));
		if (entidade.getAula() != null &&
				entidade.getAula().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.aula.nao.permitido"));
		if (entidade.getQtd_alunos() != null &&
				entidade.getQtd_alunos().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.qtd_alunos.nao.permitido"));
		// Reposicao is a string limited to one character, consistent with its T_SIMNAO domain of
		// size 1.
		if (entidade.getReposicao() != null &&
				entidade.getReposicao().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.tamanho.campo.reposicao.nao.permitido"));
	}
	
	/**
	 * Picks which entity to check by operation. Insert checks only the new entity, remove checks
	 * only the old one, and update checks both. Any other operation value performs no check at
	 * all.
	 */
	@Override
	protected void validarCampos(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		// On insert the new entity goes through validarNull with validaIdentity false, so LISTA
		// may still be empty at this stage.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal validates the old entity, including LISTA, because the row being deleted
			// must be fully identified.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update the new values are checked first, so an error in the new data is reported
			// before any problem in the stored old data.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is checked the same way as the new one, so both must have a LISTA and
			// valid lengths for an update to pass.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Verifies that the row exists for remove and update; inserts are not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova,
			OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal fails with "nao.cadastrado" when the old entity has no key or the
			// repository's existePK reports no row for it. The null test comes first so existePK
			// is never called with null.
			if (entidadeVelha.getPK() == null ||
					!getRepositorio().existePK(entidadeVelha.getPK(),Ly_lista_freq.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.listafreq.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update, a null key on the new entity skips the check entirely. Otherwise the new
			// key must already exist, so an update that changes the key to one not yet present is
			// rejected.
			if (entidadeNova.getPK() != null &&
					!getRepositorio().existePK(entidadeNova.getPK(),Ly_lista_freq.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_lista_freq.cadastro.listafreq.nao.cadastrado"));
		}
	}
	/**
	 * Checks that the (dia_semana, aula, turno, faculdade) combination of the new entity exists in
	 * LY_HOR_OPER. It acts only on insert or update; removal passes without a query.
	 */
	protected void validarForeignKeyFkLyListaHoroperLLyHorO(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// If any of the four columns is null the reference is treated as absent and nothing is
			// checked. A row with, for example, no turno is accepted without looking at
			// LY_HOR_OPER.
			if (entidadeNova.getDia_semana() == null || 
					entidadeNova.getAula() == null || 
					entidadeNova.getTurno() == null || 
					entidadeNova.getFaculdade() == null)
				return;
			
			// On update, an unchanged combination skips the query. equals is called on the new
			// values, which are non-null here, so a null old value simply counts as a change and
			// the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && 
					entidadeNova.getDia_semana().equals(entidadeVelha.getDia_semana()) && 
					entidadeNova.getAula().equals(entidadeVelha.getAula()) && 
					entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && 
					entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
				return;
			
			// The query only tests for existence; named parameters are bound by the repository
			// from the map below rather than concatenated into the SQL.
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_HOR_OPER "+
			" WHERE  "+
			" LY_HOR_OPER.DIA_SEMANA = :dia_semana "+
			" AND  "+
			" LY_HOR_OPER.AULA = :aula "+
			" AND  "+
			" LY_HOR_OPER.TURNO = :turno "+
			" AND  "+
			" LY_HOR_OPER.FACULDADE = :faculdade ";
			
			// Map keys must match the :name placeholders exactly; a missing or misspelled key
			// leaves a placeholder unbound.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("dia_semana",entidadeNova.getDia_semana());
			params.put("aula",entidadeNova.getAula());
			params.put("turno",entidadeNova.getTurno());
			params.put("faculdade",entidadeNova.getFaculdade());
			
			// The message key is built from the lower-cased operation text. For it to resolve,
			// INSERCAO must print as "insercao" and ALTERACAO as "alteracao", matching the keys in
			// getErrorMessage; otherwise the raw key is thrown as the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.horoper.associado.a.listafreq").toString()));
		}
	}
	
	/**
	 * Same pattern for LY_IMAGEM, matched on disciplina, semestre, turma, ano and imagem. It is
	 * skipped when any of the five is null, or on an update that leaves all five unchanged.
	 */
	protected void validarForeignKeyFkLyListaImagemLiLyImage(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// Imagem is part of the match, so a null imagem skips the whole image check even
			// though the other four fields are set.
			if (entidadeNova.getDisciplina() == null || 
					entidadeNova.getSemestre() == null || 
					entidadeNova.getTurma() == null || 
					entidadeNova.getAno() == null || 
					entidadeNova.getImagem() == null)
				return;
			
			// Every one of the five fields must be equal for the update shortcut; changing only
			// turma, for example, triggers a fresh lookup.
			if (operacao == OperacaoDAO.ALTERACAO && 
					entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && 
					entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && 
					entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && 
					entidadeNova.getAno().equals(entidadeVelha.getAno()) && 
					entidadeNova.getImagem().equals(entidadeVelha.getImagem()))
				return;
			
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_IMAGEM "+
			" WHERE  "+
			" LY_IMAGEM.DISCIPLINA = :disciplina "+
			" AND  "+
			" LY_IMAGEM.SEMESTRE = :semestre "+
			" AND  "+
			" LY_IMAGEM.TURMA = :turma "+
			" AND  "+
			" LY_IMAGEM.ANO = :ano "+
			" AND  "+
			" LY_IMAGEM.IMAGEM = :imagem ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina",entidadeNova.getDisciplina());
			params.put("semestre",entidadeNova.getSemestre());
			params.put("turma",entidadeNova.getTurma());
			params.put("ano",entidadeNova.getAno());
			params.put("imagem",entidadeNova.getImagem());
			
			// A missing LY_IMAGEM row throws with an insercao or alteracao key, depending on the
			// operation.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.imagem.associado.a.listafreq").toString()));
		}
	}
	
	/**
	 * Same pattern for LY_TURMA, matched on semestre, ano, disciplina and turma. It is skipped
	 * when any is null or nothing changed on update.
	 */
	protected void validarForeignKeyFkLyListaTurmaLisLyTurma(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getSemestre() == null || 
					entidadeNova.getAno() == null || 
					entidadeNova.getDisciplina() == null || 
					entidadeNova.getTurma() == null)
				return;
			
			// The field order in this comparison differs from the image check but the effect is
			// the same: all four must match for the shortcut.
			if (operacao == OperacaoDAO.ALTERACAO && 
					entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && 
					entidadeNova.getAno().equals(entidadeVelha.getAno()) && 
					entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && 
					entidadeNova.getTurma().equals(entidadeVelha.getTurma()))
				return;
			
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_TURMA "+
			" WHERE  "+
			" LY_TURMA.SEMESTRE = :semestre "+
			" AND  "+
			" LY_TURMA.ANO = :ano "+
			" AND  "+
			" LY_TURMA.DISCIPLINA = :disciplina "+
			" AND  "+
			" LY_TURMA.TURMA = :turma ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre",entidadeNova.getSemestre());
			params.put("ano",entidadeNova.getAno());
			params.put("disciplina",entidadeNova.getDisciplina());
			params.put("turma",entidadeNova.getTurma());
			
			// A missing LY_TURMA row throws with the operation-specific turma key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.listafreq").toString()));
		}
	}
	
	/**
	 * Runs the three reference checks in a fixed order: schedule, then image, then class. The
	 * first missing reference throws, so later checks do not run.
	 */
	@Override
	protected void validarForeignKey(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyListaHoroperLLyHorO(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyListaImagemLiLyImage(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyListaTurmaLisLyTurma(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Blocks removal while any LY_AGENDA row has the same semestre, ano, lista, turma and
	 * disciplina as the old entity. Insert and update pass without a query.
	 */
	protected void validarReferenceFkLyAgendaLyListaFreq(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{			
			// Only the old entity is used, because on removal it describes the row about to
			// disappear. The new entity is ignored.
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_AGENDA "+
			" WHERE  "+
			" LY_AGENDA.SEMESTRE = :semestre "+
			" AND  "+
			" LY_AGENDA.ANO = :ano "+
			" AND  "+
			" LY_AGENDA.LISTA = :lista "+
			" AND  "+
			" LY_AGENDA.TURMA = :turma "+
			" AND  "+
			" LY_AGENDA.DISCIPLINA = :disciplina ";
			
			// No null guard here: a null field is bound as-is. Whether "= NULL" ever matches
			// depends on the database, so removal of a row with a null LISTA would normally find
			// no dependents.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre",entidadeVelha.getSemestre());
			params.put("ano",entidadeVelha.getAno());
			params.put("lista",entidadeVelha.getLista());
			params.put("turma",entidadeVelha.getTurma());
			params.put("disciplina",entidadeVelha.getDisciplina());
			
			// Unlike the foreign key checks, a found row is the failure case: any match throws
			// "remocao.nao.permitida.existe.listafreq.associado.a.agenda".
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.listafreq.associado.a.agenda").toString()));
		}
	}
	/**
	 * Same removal guard against LY_COMP_LISTA, matched on the five key columns of the old entity.
	 */
	protected void validarReferenceFkLyCompListafreqLyLista(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{			
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_COMP_LISTA "+
			" WHERE  "+
			" LY_COMP_LISTA.LISTA = :lista "+
			" AND  "+
			" LY_COMP_LISTA.SEMESTRE = :semestre "+
			" AND  "+
			" LY_COMP_LISTA.TURMA = :turma "+
			" AND  "+
			" LY_COMP_LISTA.ANO = :ano "+
			" AND  "+
			" LY_COMP_LISTA.DISCIPLINA = :disciplina ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lista",entidadeVelha.getLista());
			params.put("semestre",entidadeVelha.getSemestre());
			params.put("turma",entidadeVelha.getTurma());
			params.put("ano",entidadeVelha.getAno());
			params.put("disciplina",entidadeVelha.getDisciplina());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.listafreq.associado.a.complista").toString()));
		}
	}
	/**
	 * Removal guard against LY_LISTA_IMPRESSA through its own ANO, SEMESTRE, LISTA, TURMA and
	 * DISCIPLINA columns.
	 */
	protected void validarReferenceFkLyListaPrincLisLyLista(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{			
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_LISTA_IMPRESSA "+
			" WHERE  "+
			" LY_LISTA_IMPRESSA.ANO = :ano "+
			" AND  "+
			" LY_LISTA_IMPRESSA.SEMESTRE = :semestre "+
			" AND  "+
			" LY_LISTA_IMPRESSA.LISTA = :lista "+
			" AND  "+
			" LY_LISTA_IMPRESSA.TURMA = :turma "+
			" AND  "+
			" LY_LISTA_IMPRESSA.DISCIPLINA = :disciplina ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano",entidadeVelha.getAno());
			params.put("semestre",entidadeVelha.getSemestre());
			params.put("lista",entidadeVelha.getLista());
			params.put("turma",entidadeVelha.getTurma());
			params.put("disciplina",entidadeVelha.getDisciplina());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.listafreq.associado.a.listaimpressa").toString()));
		}
	}
	/**
	 * Second removal guard on LY_LISTA_IMPRESSA, this time through its LIS_ prefixed columns, so a
	 * printed list can block deletion through either set of columns.
	 */
	protected void validarReferenceFkLyListaSecListaLyLista(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{			
			// Both LY_LISTA_IMPRESSA guards throw with the same "listaimpressa" key, so the
			// message does not say which set of columns matched.
			String query = 
			" SELECT DISTINCT 1 "+
			" FROM LY_LISTA_IMPRESSA "+
			" WHERE  "+
			" LY_LISTA_IMPRESSA.LIS_DISCIPLINA = :disciplina "+
			" AND  "+
			" LY_LISTA_IMPRESSA.LIS_ANO = :ano "+
			" AND  "+
			" LY_LISTA_IMPRESSA.LIS_TURMA = :turma "+
			" AND  "+
			" LY_LISTA_IMPRESSA.LIS_SEMESTRE = :semestre "+
			" AND  "+
			" LY_LISTA_IMPRESSA.LIS_LISTA = :lista ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina",entidadeVelha.getDisciplina());
			params.put("ano",entidadeVelha.getAno());
			params.put("turma",entidadeVelha.getTurma());
			params.put("semestre",entidadeVelha.getSemestre());
			params.put("lista",entidadeVelha.getLista());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lista_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.listafreq.associado.a.listaimpressa").toString()));
		}
	}
	/**
	 * Runs the four dependent-row checks in order: agenda, comp lista, then the two printed-list
	 * guards. Each does something only on removal, so for insert and update this method runs no
	 * queries.
	 */
	@Override
	protected void validarReferencias(Ly_lista_freq entidadeVelha, Ly_lista_freq entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyAgendaLyListaFreq(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCompListafreqLyLista(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyListaPrincLisLyLista(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyListaSecListaLyLista(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Runs the optional pre-insert procedure with all fifteen column values as INOUT parameters,
	 * then copies whatever the procedure returned back into the entity. It returns the procedure's
	 * first parameter, or null when existeEP finds no such procedure, in which case the entity is
	 * left untouched.
	 */
	@Override
	protected String executePrI(Ly_lista_freq entidade)
	{
		// When the procedure is absent, no connection is requested and no statement is prepared.
		if (!existeEP("a_APrI_LY_LISTA_FREQ"))
			return null;

		// Only the statement is opened and closed here by try-with-resources. The connection comes
		// from the repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Sixteen placeholders: position 1 carries the error text, and positions 2 to 16 follow
		// the column order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LISTA_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Position 1 is sent as null and registered as an output below, so its value on return
			// is whatever the procedure sets.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			// Wrapper numbers are widened through their primitive value into BigDecimal, e.g.
			// Short 2024 becomes BigDecimal 2024. Null stays null so the procedure receives SQL
			// NULL.
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(6,entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setBigDecimal(7,entidade.getImagem() != null ? new BigDecimal(entidade.getImagem().longValue()) : null);
			stmt.setString(8,entidade.getTurno());
			stmt.setString(9,entidade.getFaculdade());
			stmt.setBigDecimal(10,entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11,entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(12,entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(13,entidade.getQtd_alunos() != null ? new BigDecimal(entidade.getQtd_alunos().longValue()) : null);
			// The null test here passes the same value as a plain setString would.
			stmt.setString(14,entidade.getReposicao() != null ? entidade.getReposicao() : null);
			stmt.setTimestamp(15,entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(16,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			
			// Registering every position as an output after the inputs makes them INOUT. The JDBC
			// types chosen here decide how the values are read back below.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.NUMERIC);
			stmt.registerOutParameter(5,Types.NUMERIC);
			stmt.registerOutParameter(6,Types.NUMERIC);
			stmt.registerOutParameter(7,Types.NUMERIC);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.NUMERIC);
			stmt.registerOutParameter(11,Types.NUMERIC);
			stmt.registerOutParameter(12,Types.TIMESTAMP);
			stmt.registerOutParameter(13,Types.NUMERIC);
			stmt.registerOutParameter(14,Types.CHAR);
			stmt.registerOutParameter(15,Types.TIMESTAMP);
			stmt.registerOutParameter(16,Types.TIMESTAMP);
			// Once execute returns, every position holds the procedure's final values, which may
			// differ from what was sent.
			stmt.execute();
			// Null here means the procedure left the error parameter empty; the caller receives
			// that null or text unchanged.
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// getString is tested first because getShort returns 0 for SQL NULL. Without the test,
			// a NULL ano would come back as 0 instead of null.
			entidade.setAno(stmt.getString(4) != null ? new Short(stmt.getShort(4)) : null);
			entidade.setSemestre(stmt.getString(5) != null ? new Byte(stmt.getByte(5)) : null);
			entidade.setLista(stmt.getString(6) != null ? new Long(stmt.getLong(6)) : null);
			entidade.setImagem(stmt.getString(7) != null ? new Long(stmt.getLong(7)) : null);
			entidade.setTurno(stmt.getString(8));
			entidade.setFaculdade(stmt.getString(9));
			entidade.setDia_semana(stmt.getString(10) != null ? new Byte(stmt.getByte(10)) : null);
			entidade.setAula(stmt.getString(11) != null ? new Short(stmt.getShort(11)) : null);
			// Date columns are read back with getTimestamp, and a SQL NULL arrives as null.
			entidade.setDt_aula(stmt.getTimestamp(12));
			entidade.setQtd_alunos(stmt.getString(13) != null ? new Long(stmt.getLong(13)) : null);
			entidade.setReposicao(stmt.getString(14));
			entidade.setDt_baixa(stmt.getTimestamp(15));
			entidade.setStamp_atualizacao(stmt.getTimestamp(16));
		}
		catch (SQLException e)
		{
			// Both branches rethrow the same way, so the error code has no effect on the outcome.
			// Only the driver's message text is passed to TechneApplicationException.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		// The initial "" survives only if an exception path is added that does not throw. On the
		// normal path this value is whatever parameter 1 held.
		return erro;
	}
	
	/**
	 * Runs the optional post-insert procedure with the same sixteen parameters, but registers only
	 * position 1 as an output. The entity is never updated from it, and the method returns the
	 * procedure's error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_lista_freq entidade)
	{
		if (!existeEP("a_APoI_LY_LISTA_FREQ"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The parameter list matches executePrI position for position, so a change to the column
		// set must be made in both methods.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LISTA_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(6,entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setBigDecimal(7,entidade.getImagem() != null ? new BigDecimal(entidade.getImagem().longValue()) : null);
			stmt.setString(8,entidade.getTurno());
			stmt.setString(9,entidade.getFaculdade());
			stmt.setBigDecimal(10,entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11,entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(12,entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(13,entidade.getQtd_alunos() != null ? new BigDecimal(entidade.getQtd_alunos().longValue()) : null);
			stmt.setString(14,entidade.getReposicao() != null ? entidade.getReposicao() : null);
			stmt.setTimestamp(15,entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(16,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			
			// Columns 2 to 16 stay input-only here, unlike the pre-insert call, so values changed
			// by this procedure do not reach the entity.
			stmt.registerOutParameter(1,Types.VARCHAR);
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
	 * Runs the optional pre-update procedure with 31 parameters. Position 1 is the error text, 2
	 * to 16 carry the old values as input only, and 17 to 31 carry the new values as INOUT. Only
	 * entidadeNova is rewritten from the results. Note the parameter order is (nova, velha), while
	 * the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_lista_freq entidadeNova,Ly_lista_freq entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_LISTA_FREQ"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Thirty-one placeholders: 1 for the error plus two blocks of fifteen columns in the same
		// column order as getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LISTA_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Error slot, sent as null and read back after execution like in the insert
			// procedures.
			stmt.setString(1,null);
			// Old values fill positions 2 to 16 and are never registered as outputs, so the
			// procedure can read but not change them.
			stmt.setString(2,entidadeVelha.getDisciplina());
			stmt.setString(3,entidadeVelha.getTurma());
			stmt.setBigDecimal(4,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(6,entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista().longValue()) : null);
			stmt.setBigDecimal(7,entidadeVelha.getImagem() != null ? new BigDecimal(entidadeVelha.getImagem().longValue()) : null);
			stmt.setString(8,entidadeVelha.getTurno());
			stmt.setString(9,entidadeVelha.getFaculdade());
			stmt.setBigDecimal(10,entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11,entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setTimestamp(12,entidadeVelha.getDt_aula() != null ? new java.sql.Timestamp(entidadeVelha.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(13,entidadeVelha.getQtd_alunos() != null ? new BigDecimal(entidadeVelha.getQtd_alunos().longValue()) : null);
			stmt.setString(14,entidadeVelha.getReposicao());
			stmt.setTimestamp(15,entidadeVelha.getDt_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(16,entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			// New values start at position 17. Each column sits exactly 15 positions after its old
			// counterpart; for example, old ano is 4 and new ano is 19.
			stmt.setString(17,entidadeNova.getDisciplina());
			stmt.setString(18,entidadeNova.getTurma());
			stmt.setBigDecimal(19,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(20,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(21,entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista().longValue()) : null);
			stmt.setBigDecimal(22,entidadeNova.getImagem() != null ? new BigDecimal(entidadeNova.getImagem().longValue()) : null);
			stmt.setString(23,entidadeNova.getTurno());
			stmt.setString(24,entidadeNova.getFaculdade());
			stmt.setBigDecimal(25,entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(26,entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setTimestamp(27,entidadeNova.getDt_aula() != null ? new java.sql.Timestamp(entidadeNova.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(28,entidadeNova.getQtd_alunos() != null ? new BigDecimal(entidadeNova.getQtd_alunos().longValue()) : null);
			stmt.setString(29,entidadeNova.getReposicao() != null ? entidadeNova.getReposicao() : null);
			stmt.setTimestamp(30,entidadeNova.getDt_baixa() != null ? new java.sql.Timestamp(entidadeNova.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(31,entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			
			// Only the error slot and the new-value block are registered. The old block stays pure
			// input.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.NUMERIC);
			stmt.registerOutParameter(20,Types.NUMERIC);
			stmt.registerOutParameter(21,Types.NUMERIC);
			stmt.registerOutParameter(22,Types.NUMERIC);
			stmt.registerOutParameter(23,Types.VARCHAR);
			stmt.registerOutParameter(24,Types.VARCHAR);
			stmt.registerOutParameter(25,Types.NUMERIC);
			stmt.registerOutParameter(26,Types.NUMERIC);
			stmt.registerOutParameter(27,Types.TIMESTAMP);
			stmt.registerOutParameter(28,Types.NUMERIC);
			stmt.registerOutParameter(29,Types.CHAR);
			stmt.registerOutParameter(30,Types.TIMESTAMP);
			stmt.registerOutParameter(31,Types.TIMESTAMP);
			stmt.execute();
			// The error text is read before the new values, but all positions are already set by
			// execute, so the order of these reads does not matter.
			erro = stmt.getString(1);
			// Each new column is copied back from its output position. Numeric ones use the
			// getString null test so that SQL NULL becomes null rather than 0.
			entidadeNova.setDisciplina(stmt.getString(17));
			entidadeNova.setTurma(stmt.getString(18));
			entidadeNova.setAno(stmt.getString(19) != null ? new Short(stmt.getShort(19)) : null);
			entidadeNova.setSemestre(stmt.getString(20) != null ? new Byte(stmt.getByte(20)) : null);
			entidadeNova.setLista(stmt.getString(21) != null ? new Long(stmt.getLong(21)) : null);
			entidadeNova.setImagem(stmt.getString(22) != null ? new Long(stmt.getLong(22)) : null);
			entidadeNova.setTurno(stmt.getString(23));
			entidadeNova.setFaculdade(stmt.getString(24));
			entidadeNova.setDia_semana(stmt.getString(25) != null ? new Byte(stmt.getByte(25)) : null);
			entidadeNova.setAula(stmt.getString(26) != null ? new Short(stmt.getShort(26)) : null);
			entidadeNova.setDt_aula(stmt.getTimestamp(27));
			entidadeNova.setQtd_alunos(stmt.getString(28) != null ? new Long(stmt.getLong(28)) : null);
			entidadeNova.setReposicao(stmt.getString(29));
			entidadeNova.setDt_baixa(stmt.getTimestamp(30));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(31));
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
	 * Runs the optional post-update procedure with the same 31 parameters as executePrU. Only the
	 * error slot is an output, so neither entity changes, and the result is that error text or
	 * null when the procedure is absent.
	 */
	@Override
	protected String executePoU(Ly_lista_freq entidadeNova,Ly_lista_freq entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_LISTA_FREQ"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LISTA_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getDisciplina());
			stmt.setString(3,entidadeVelha.getTurma());
			stmt.setBigDecimal(4,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(6,entidadeVelha.getLista() != null ? new BigDecimal(entidadeVelha.getLista().longValue()) : null);
			stmt.setBigDecimal(7,entidadeVelha.getImagem() != null ? new BigDecimal(entidadeVelha.getImagem().longValue()) : null);
			stmt.setString(8,entidadeVelha.getTurno());
			stmt.setString(9,entidadeVelha.getFaculdade());
			stmt.setBigDecimal(10,entidadeVelha.getDia_semana() != null ? new BigDecimal(entidadeVelha.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11,entidadeVelha.getAula() != null ? new BigDecimal(entidadeVelha.getAula().shortValue()) : null);
			stmt.setTimestamp(12,entidadeVelha.getDt_aula() != null ? new java.sql.Timestamp(entidadeVelha.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(13,entidadeVelha.getQtd_alunos() != null ? new BigDecimal(entidadeVelha.getQtd_alunos().longValue()) : null);
			stmt.setString(14,entidadeVelha.getReposicao());
			stmt.setTimestamp(15,entidadeVelha.getDt_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(16,entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(17,entidadeNova.getDisciplina());
			stmt.setString(18,entidadeNova.getTurma());
			stmt.setBigDecimal(19,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(20,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(21,entidadeNova.getLista() != null ? new BigDecimal(entidadeNova.getLista().longValue()) : null);
			stmt.setBigDecimal(22,entidadeNova.getImagem() != null ? new BigDecimal(entidadeNova.getImagem().longValue()) : null);
			stmt.setString(23,entidadeNova.getTurno());
			stmt.setString(24,entidadeNova.getFaculdade());
			stmt.setBigDecimal(25,entidadeNova.getDia_semana() != null ? new BigDecimal(entidadeNova.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(26,entidadeNova.getAula() != null ? new BigDecimal(entidadeNova.getAula().shortValue()) : null);
			stmt.setTimestamp(27,entidadeNova.getDt_aula() != null ? new java.sql.Timestamp(entidadeNova.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(28,entidadeNova.getQtd_alunos() != null ? new BigDecimal(entidadeNova.getQtd_alunos().longValue()) : null);
			stmt.setString(29,entidadeNova.getReposicao() != null ? entidadeNova.getReposicao() : null);
			stmt.setTimestamp(30,entidadeNova.getDt_baixa() != null ? new java.sql.Timestamp(entidadeNova.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(31,entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			
			// Positions 17 to 31 are input-only in this call, so the new entity keeps the values
			// it already had.
			stmt.registerOutParameter(1,Types.VARCHAR);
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
	 * Runs the optional pre-delete procedure on the row being removed, with all fifteen columns as
	 * INOUT, and writes the returned values back into that entity. It returns the error slot, or
	 * null when the procedure does not exist.
	 */
	@Override
	protected String executePrD(Ly_lista_freq entidade)
	{
		if (!existeEP("a_APrD_LY_LISTA_FREQ"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LISTA_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(6,entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setBigDecimal(7,entidade.getImagem() != null ? new BigDecimal(entidade.getImagem().longValue()) : null);
			stmt.setString(8,entidade.getTurno());
			stmt.setString(9,entidade.getFaculdade());
			stmt.setBigDecimal(10,entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11,entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(12,entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(13,entidade.getQtd_alunos() != null ? new BigDecimal(entidade.getQtd_alunos().longValue()) : null);
			stmt.setString(14,entidade.getReposicao());
			stmt.setTimestamp(15,entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(16,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// The same sixteen output registrations as executePrI, so the delete procedure can
			// rewrite the entity before removal proceeds.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.NUMERIC);
			stmt.registerOutParameter(5,Types.NUMERIC);
			stmt.registerOutParameter(6,Types.NUMERIC);
			stmt.registerOutParameter(7,Types.NUMERIC);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.VARCHAR);
			stmt.registerOutParameter(10,Types.NUMERIC);
			stmt.registerOutParameter(11,Types.NUMERIC);
			stmt.registerOutParameter(12,Types.TIMESTAMP);
			stmt.registerOutParameter(13,Types.NUMERIC);
			stmt.registerOutParameter(14,Types.CHAR);
			stmt.registerOutParameter(15,Types.TIMESTAMP);
			stmt.registerOutParameter(16,Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The read-back mirrors executePrI. A NULL numeric output becomes null through the
			// getString test rather than 0 from the primitive getters.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getString(4) != null ? new Short(stmt.getShort(4)) : null);
			entidade.setSemestre(stmt.getString(5) != null ? new Byte(stmt.getByte(5)) : null);
			entidade.setLista(stmt.getString(6) != null ? new Long(stmt.getLong(6)) : null);
			entidade.setImagem(stmt.getString(7) != null ? new Long(stmt.getLong(7)) : null);
			entidade.setTurno(stmt.getString(8));
			entidade.setFaculdade(stmt.getString(9));
			entidade.setDia_semana(stmt.getString(10) != null ? new Byte(stmt.getByte(10)) : null);
			entidade.setAula(stmt.getString(11) != null ? new Short(stmt.getShort(11)) : null);
			entidade.setDt_aula(stmt.getTimestamp(12));
			entidade.setQtd_alunos(stmt.getString(13) != null ? new Long(stmt.getLong(13)) : null);
			entidade.setReposicao(stmt.getString(14));
			entidade.setDt_baixa(stmt.getTimestamp(15));
			entidade.setStamp_atualizacao(stmt.getTimestamp(16));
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
	 * Runs the optional post-delete procedure with the removed row's fifteen column values. Only
	 * the error slot is read back and the entity is left as it was.
	 */
	@Override
	protected String executePoD(Ly_lista_freq entidade)
	{
		if (!existeEP("a_APoD_LY_LISTA_FREQ"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LISTA_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidade.getDisciplina());
			stmt.setString(3,entidade.getTurma());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setBigDecimal(6,entidade.getLista() != null ? new BigDecimal(entidade.getLista().longValue()) : null);
			stmt.setBigDecimal(7,entidade.getImagem() != null ? new BigDecimal(entidade.getImagem().longValue()) : null);
			stmt.setString(8,entidade.getTurno());
			stmt.setString(9,entidade.getFaculdade());
			stmt.setBigDecimal(10,entidade.getDia_semana() != null ? new BigDecimal(entidade.getDia_semana().byteValue()) : null);
			stmt.setBigDecimal(11,entidade.getAula() != null ? new BigDecimal(entidade.getAula().shortValue()) : null);
			stmt.setTimestamp(12,entidade.getDt_aula() != null ? new java.sql.Timestamp(entidade.getDt_aula().getTime()) : null);
			stmt.setBigDecimal(13,entidade.getQtd_alunos() != null ? new BigDecimal(entidade.getQtd_alunos().longValue()) : null);
			stmt.setString(14,entidade.getReposicao());
			stmt.setTimestamp(15,entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(16,entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			// Only position 1 is registered, so this procedure's changes to columns 2 to 16 are
			// not read.
			stmt.registerOutParameter(1,Types.VARCHAR);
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

		// Returns the procedure's error text as-is; an empty or null value comes back unchanged
		// for the caller to judge.
		return erro;
	}
	
	}
