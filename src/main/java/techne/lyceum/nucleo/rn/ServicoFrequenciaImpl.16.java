package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@SuppressWarnings( "rawtypes" )
@Service( "servicoFrequencia" )
public class ServicoFrequenciaImpl implements ServicoFrequencia
{
	private Repositorio repositorio;

	private ServicoAgenda servicoAgenda;


	@SuppressWarnings( "unchecked" )
	@Transactional( propagation = Propagation.REQUIRES_NEW )
	private void processaEnumAgendaListaDiferente( final Long codAgenda, final Long codLista, final String codDisciplinaT, final String codTurmaT,
			final Short anoT, final Byte periodoT, final String codTurnoT, final Date dataAgenda, Short aulaAgenda )
	{
		// The loaded agenda is copied through a DataMap into a new Ly_agenda, so alterarAgenda
		// receives an instance other than the one returned by buscarPorId.
		DataMap agenda = new DataMap();
		agenda.putAll( (Map) repositorio.buscarPorId( codAgenda, Ly_agenda.class ) );

		Ly_agenda agAlterar = new Ly_agenda();
		ConversorMapEntidade.mapParaEntidade( agenda, agAlterar );

		agAlterar.setLista( codLista );
		servicoAgenda.alterarAgenda( agAlterar, false );

		// Once this agenda points at codLista, cancelled agendas for the same turno, date and aula
		// lose their LISTA.
		limpaListaAgendasCanceladas( codDisciplinaT, codTurmaT, anoT, periodoT, codTurnoT, dataAgenda, aulaAgenda );
	}

	private Long geraListaFreq( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre, String codTurno, String codFaculdade,
			Byte diaSemana, Short aula, Date data )
	{
		// The student count comes from LY_COMP_IMAGEM for this imagem. It throws before the list
		// is built if any of the five keys is missing.
		Long quantidadeAlunos = obterQuantidadeAlunosDaCompLista( imagem, codTurma, codDisciplina, ano, semestre );
		Ly_lista_freq listaFreq = new Ly_lista_freq();

		listaFreq.setDisciplina( codDisciplina );
		listaFreq.setTurma( codTurma );
		listaFreq.setAno( ano );
		listaFreq.setSemestre( semestre );
		listaFreq.setImagem( imagem );
		listaFreq.setTurno( codTurno );
		listaFreq.setFaculdade( codFaculdade );
		listaFreq.setDia_semana( diaSemana );
		listaFreq.setAula( aula );
		listaFreq.setQtd_alunos( quantidadeAlunos );
		listaFreq.setDt_aula( data );

		return cadastrarListaFrequencia( listaFreq );
	}

	@Override
	public Long obterQuantidadeAlunosDaCompLista( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		// Every missing key is recorded on the same exception before it is raised, so one call can
		// report several missing fields.
		Validacoes.validarCampoObrigatorio( imagem, "Imagem da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		String consulta = "SELECT COUNT(1) as quantidade_alunos " + "FROM LY_COMP_IMAGEM " + "WHERE IMAGEM = :imagem " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina " + "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "imagem", imagem );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		// COUNT always yields one row, so 0 is returned only if the repository returns no map.
		return dadosMap == null ? 0L : dadosMap.getLong( "quantidade_alunos" );
	}

	@Override
	public String obterPrimeiroRegistroAlunoDaCompImagem( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( imagem, "Imagem da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// There is no ORDER BY, so when several students match, this query does not fix which one
		// is returned.
		String consulta = "SELECT ALUNO as aluno " + "FROM LY_COMP_IMAGEM " + "WHERE IMAGEM = :imagem " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "imagem", imagem );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap == null ? null : dadosMap.getString( "aluno" );
	}

	@Override
	public String obterPrimeiroRegistroAlunoDaCompLista( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// There is no ORDER BY, so this query does not fix which matching student is returned.
		String consulta = "SELECT ALUNO as aluno " + "FROM LY_COMP_LISTA " + "WHERE LISTA = :lista " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "lista", lista );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap == null ? null : dadosMap.getString( "aluno" );
	}

	@Override
	public Long obterPrimeiroRegistroListaDaListaFreq( Long imagem, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( imagem, "Imagem da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// There is no ORDER BY, so this query does not fix which matching list is returned.
		String consulta = "SELECT LISTA as lista " + "FROM LY_LISTA_FREQ " + "WHERE IMAGEM = :imagem " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "imagem", imagem );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap == null ? null : dadosMap.getLong( "lista" );
	}

	@Override
	public boolean existemDependenciasDaListaFreq( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// Self-join on the same disciplina, turma, ano, semestre and imagem. It is true when
		// another list with a different LISTA shares the given list's keys and imagem.
		String consulta = "SELECT 1 " + "FROM LY_LISTA_FREQ f1, LY_LISTA_FREQ f2 " + "WHERE f1.disciplina = f2.disciplina " + "AND f1.turma = f2.turma "
				+ "AND f1.ano = f2.ano " + "AND f1.semestre = f2.semestre " + "AND f1.imagem = f2.imagem "
				+ "  AND f1.disciplina = :codDisciplina " + "  AND f1.turma = :codTurma " + "  AND f1.ano = :ano " + "  AND f1.semestre = :semestre "
				+ "  AND f1.lista <> :lista ";

		DataMap pars = new DataMap();
		pars.put( "lista", lista );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		return dadosMap != null;
	}

	@Override
	public Date obterDataBaixaDaListaFreq( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		String consulta = "SELECT DT_BAIXA as dt_baixa " + "FROM LY_LISTA_FREQ " + "WHERE LISTA = :lista " + "AND TURMA = :codTurma " + "AND DISCIPLINA = :codDisciplina "
				+ "AND ANO = :ano " + "AND SEMESTRE = :semestre ";

		DataMap pars = new DataMap();
		pars.put( "lista", lista );
		pars.put( "codTurma", codTurma );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );

		DataMap dadosMap = repositorio.buscaResultadoUnicoSql( consulta, pars );

		// Returns null both when no list matches and when the list has no DT_BAIXA.
		return dadosMap == null ? null : dadosMap.getDate( "dt_baixa" );
	}

	@Override
	public void alterarAgendasDaListaFreq( Long lista, String codTurma, String codDisciplina, Short ano, Byte semestre, TipoValidacao tipoValidacao, Date novaDataAgenda, Boolean baixa )
	{
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio( lista, "Código da Lista de Frequência", lyceumException );
		Validacoes.validarCampoObrigatorio( codTurma, "Código da Turma", lyceumException );
		Validacoes.validarCampoObrigatorio( codDisciplina, "Código da Disciplina", lyceumException );
		Validacoes.validarCampoObrigatorio( ano, "Ano", lyceumException );
		Validacoes.validarCampoObrigatorio( semestre, "Semestre", lyceumException );
		Validacoes.validarCampoObrigatorio( tipoValidacao, "Tipo de Validação", lyceumException );
		Validacoes.lancarLyceumException( lyceumException );

		// A null baixa is treated as false.
		if ( baixa == null )
			baixa = false;

		List<DataMap> listaAgendasMap = obterAgendas( codDisciplina, codTurma, ano, semestre, lista );

		if ( listaAgendasMap == null || listaAgendasMap.isEmpty() )
			return;

		for ( DataMap agendaMap : listaAgendasMap )
		{
			Long codAgenda = agendaMap.getLong( "AGENDA" );

			Ly_agenda agendaNova = (Ly_agenda) repositorio.buscarPorId( codAgenda, Ly_agenda.class );
			Ly_agenda agendaAntiga = (Ly_agenda) repositorio.buscarPorId( codAgenda, Ly_agenda.class );
			// agendaNova is detached before its setters run, so its changes reach LY_AGENDA only
			// through the explicit UPDATE below. agendaAntiga is passed to the history call as the
			// state before the change.
			repositorio.detatch( agendaNova );

			if ( tipoValidacao == TipoValidacao.atualizacao && novaDataAgenda != null && !novaDataAgenda.equals( agendaMap.getDate( "DATA" ) ) )
			{
				agendaNova.setData( novaDataAgenda );
				// dia_semana is cleared rather than recomputed when the date moves.
				agendaNova.setDia_semana( null );
			}

			if ( tipoValidacao == TipoValidacao.remocao )
				agendaNova.setLista( null );

			if ( baixa )
				if ( agendaNova.getCancelada() != null && !agendaNova.getCancelada().equals( "S" ) )
					agendaNova.setEvento_cump( "S" );

			String sql = "UPDATE LY_AGENDA SET EVENTO_CUMP = :evento_cump ";
			DataMap params = new DataMap();

			// This condition must stay identical to the one above that changes agendaNova.
			// Otherwise the SET clause would write a date and dia_semana that were never
			// recomputed.
			if ( tipoValidacao == TipoValidacao.atualizacao && novaDataAgenda != null && !novaDataAgenda.equals( agendaMap.getDate( "DATA" ) ) )
			{
				sql += " , DATA = :data ";
				sql += " , DIA_SEMANA = :dia_semana ";

				params.put( "data", agendaNova.getData() );
				params.put( "dia_semana", agendaNova.getDia_semana() );
			}

			if ( tipoValidacao == TipoValidacao.remocao )
			{
				sql += " , LISTA = :lista ";
				params.put( "lista", agendaNova.getLista() );
			}

			sql += " WHERE AGENDA = :agenda";
			params.put( "agenda", agendaNova.getAgenda() );
			// EVENTO_CUMP is always in the SET clause, so when baixa is false the loaded value is
			// written back unchanged.
			params.put( "evento_cump", agendaNova.getEvento_cump() );

			repositorio.executaSQL( sql, params );

			servicoAgenda.inserirHistoricoAtividadeDocenteAgenda( agendaAntiga, agendaNova );
		}
	}

	private Date buscarDataUltimaListaGerada( String codDisciplina, String codTurma, Short ano, Byte periodo )
	{
		// MAX returns a single row even with no lists; its null dtAula then comes back as null.
		String sqlData = "SELECT MAX(dt_aula) AS dtAula " + "FROM LY_LISTA_FREQ " + "WHERE disciplina = :codDisciplina " + "  AND turma = :codTurma " + "  AND ano = :ano "
				+ "  AND semestre = :periodo ";

		Map<String, Object> params = new HashMap<>();
		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "periodo", periodo );

		DataMap dmData = repositorio.buscaResultadoUnicoSql( sqlData, params );

		if ( dmData != null && !dmData.isEmpty() )
			return dmData.getDate( "dtAula" );

		return null;
	}

	private List<DataMap> buscarDadosAgendaGeraLista( String codDisciplina, String codTurma, Short ano, Byte periodo, Date dtInicio, Date dtFim )
	{
		// dtInicio is inclusive. Only non-cancelled agendas flagged to generate lists are
		// returned, with both flags compared case-insensitively.
		StringBuilder strDadosAgenda = new StringBuilder( "SELECT agenda AS codAgenda, " + "       lista AS lista, " + "       aula AS codAula, " + "       dia_semana AS dia_semana, "
				+ "       data AS data, " + "       turno AS turno, " + "       lista AS lista, " + "       gera_lista AS geraLista, " + "       cancelada AS cancelada "
				+ "FROM LY_AGENDA " + "WHERE disciplina = :codDisciplina " + "  AND turma = :codTurma " + "  AND ano = :ano " + "  AND semestre = :periodo "
				+ "  AND UPPER(cancelada) = 'N' " + "  AND UPPER(gera_lista) = 'S' " + "  AND data >= :dtInicio " );

		Map<String, Object> params = new HashMap<>();
		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "periodo", periodo );
		params.put( "dtInicio", dtInicio );

		// Without dtFim the range is open-ended. The appended fragment relies on the trailing
		// space of the previous one.
		if ( dtFim != null )
		{
			strDadosAgenda.append( "AND data <= :dtFim " );
			params.put( "dtFim", dtFim );
		}

		// num_func breaks ties between agendas with the same data and aula, although it is not
		// selected.
		strDadosAgenda.append( "ORDER BY data, aula, num_func " );

		return repositorio.buscarSqlMap( strDadosAgenda.toString(), params );
	}

	private List<DataMap> buscarDadosListaFreqGeraLista( String codDisciplina, String codTurma, Short ano, Byte periodo, Date dtInicio, Date dtFim )
	{
		StringBuilder strDadosListaFreq = new StringBuilder( "SELECT dt_aula AS dataAula, " + "       aula AS aula, " + "       lista AS lista, " + "       turno AS turno, "
				+ "       dt_baixa AS dataBaixa, " + "       disciplina AS codDisciplina, " + "       turma AS codTurma, " + "       ano AS ano, " + "       semestre AS semestre "
				+ "FROM LY_LISTA_FREQ " + "WHERE disciplina = :codDisciplina " + "  AND turma = :codTurma " + "  AND ano = :ano " + "  AND semestre = :periodo "
				+ "  AND dt_aula >= :dtInicio " );

		Map<String, Object> paramsAgELista = new HashMap<>();
		paramsAgELista.put( "codDisciplina", codDisciplina );
		paramsAgELista.put( "codTurma", codTurma );
		paramsAgELista.put( "ano", ano );
		paramsAgELista.put( "periodo", periodo );
		paramsAgELista.put( "dtInicio", dtInicio );

		if ( dtFim != null )
		{
			// The same inclusive and optional upper bound as the agenda query, here on dt_aula.
			strDadosListaFreq.append( "AND dt_aula <= :dtFim " );
			paramsAgELista.put( "dtFim", dtFim );
		}

		strDadosListaFreq.append( "ORDER BY dt_aula, aula " );

		return repositorio.buscarSqlMap( strDadosListaFreq.toString(), paramsAgELista );
	}

	@Override
	@Transactional
	public Long cadastrarListaFrequencia( Ly_lista_freq listaFreq )
	{
		// Field validation runs before the duplicate lookup, so the lookup never runs with missing
		// keys. The inserted entity's LISTA is returned.
		validaListaFrequencia( listaFreq, TipoValidacao.insercao );
		validarListaFrequenciaComAulaDataAulaIguais( listaFreq.getDisciplina(), listaFreq.getTurma(), listaFreq.getAno(), listaFreq.getSemestre(),
				listaFreq.getTurno(), listaFreq.getAula(), listaFreq.getDt_aula() );

		return ( (Ly_lista_freq) repositorio.inserir( listaFreq ) ).getLista();
	}

	public void validarListaFrequenciaComAulaDataAulaIguais( String codDisciplina, String codTurma, Short ano, Byte semestre, String codTurno, Short aula,
			Date dataAula )
	{
		String consulta = "SELECT LISTA as lista "
				+ "FROM LY_LISTA_FREQ "
				+ "WHERE DISCIPLINA = :codDisciplina "
				+ "AND TURMA = :codTurma "
				+ "AND ANO = :ano "
				+ "AND SEMESTRE = :semestre "
				+ "AND TURNO = :codTurno "
				+ "AND (AULA is null OR AULA = :aula) "
				+ "AND (DT_AULA is null OR DT_AULA = :dataAula) ";

		DataMap params = new DataMap();
		params.put( "codDisciplina", codDisciplina );
		params.put( "codTurma", codTurma );
		params.put( "ano", ano );
		params.put( "semestre", semestre );
		params.put( "codTurno", codTurno );
		params.put( "aula", aula );
		params.put( "dataAula", dataAula );

		DataMap listaFreqComAulaDataAulaIguaisMap = repositorio.buscaResultadoUnicoSql( consulta, params );

		if ( listaFreqComAulaDataAulaIguaisMap != null )
			throw new LyceumException( MensagemLyceum.get( "aonline.infoPessoais.listaFrequencia.aula.ja.existente",
					new Object[] { listaFreqComAulaDataAulaIguaisMap.getLong( "lista" ), aula } ) );
	}

	public void limpaListaAgendasCanceladas( String codDisciplina, String codTurma, Short ano, Byte semestre, String codTurno, Date data, Short aula )
	{
		// If any key is null or empty, no UPDATE runs and the call returns without error.
		if ( Validacoes.ehNullOuVazio( codDisciplina ) || Validacoes.ehNullOuVazio( codTurma ) || Validacoes.ehNullOuVazio( ano ) || Validacoes.ehNullOuVazio( semestre )
				|| Validacoes.ehNullOuVazio( codTurno ) || Validacoes.ehNullOuVazio( data ) || Validacoes.ehNullOuVazio( aula ) )
			return;

		// Only agendas with CANCELADA = 'S' at exactly this date and aula are unlinked from their
		// list.
		String atualizaAgendasCanceladas = "UPDATE LY_AGENDA " + "SET LISTA = null " + "WHERE TURNO = :codTurno " + "AND DISCIPLINA = :codDisciplina " + "AND TURMA = :codTurma " + "AND ANO = :ano "
				+ "AND SEMESTRE = :semestre " + "AND DATA = :data " + "AND AULA = :aula " + "AND CANCELADA = 'S' ";

		DataMap pars = new DataMap();
		pars.put( "codTurno", codTurno );
		pars.put( "codDisciplina", codDisciplina );
		pars.put( "codTurma", codTurma );
		pars.put( "ano", ano );
		pars.put( "semestre", semestre );
		pars.put( "data", data );
		pars.put( "aula", aula );

		repositorio.executaSQL( atualizaAgendasCanceladas, pars );
	}

}
