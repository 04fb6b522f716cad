package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements
		ServicoHorarios {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Autowired
	private ServicoAgenda servicoAgenda;

	@Autowired
	private ServicoTurma servicoTurma;

	/**
	 * Replaces codOriginalDocente with codNovoDocente in a class's schedule. It validates, moves
	 * the class-teacher rows, copies each schedule slot to the new teacher and moves their
	 * agendas. Then it closes or removes the original slots and records the change. All date
	 * arguments, the context and the new teacher are required.
	 */
	@Override
    public void trocarDocenteDoHorarioTurma(Long codOriginalDocente,
            Long codNovoDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
            String tipoContexto, Date dataInicioAulaPadrao, Date dataFimAulaPadrao, Date dataInicioTurma,
            Boolean insereAgenda)
    {
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codNovoDocente, "C\u00f3digo do Novo Docente do Hor\u00e1rio da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lyceumException);
        Validacoes.validarCampoObrigatorio(tipoContexto, "Tipo do Contexto", lyceumException);
        Validacoes.validarCampoObrigatorio(dataInicioAulaPadrao, "Data de In\u00edcio Padr\u00e3o da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(dataFimAulaPadrao, "Data de Fim Padr\u00e3o da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(dataInicioTurma, "Data de In\u00edcio da Turma", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        // A null flag is treated as true, so agendas are written by default.
        if( insereAgenda == null ) insereAgenda = true;
        boolean ehTrocaDocente = true;
        String codUnidadeResponsavel = servicoTurma.obterUnidadeResponsavelDaTurma(codTurma, codDisciplina, ano, periodo);
        Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(codUnidadeResponsavel, null);
        Validacoes.validarObjetoNuloOuVazio(opcoes, "regraNegocio.opcoes.erro.obter.opcoesLyceum");
        // Qualification checks stay on unless the option is exactly "N". A null option also means
        // checking.
        boolean validaHabilitacoes = opcoes.getCritica_habilitacoes()==null || !opcoes.getCritica_habilitacoes().equals("N");
        if (!verificarSeDocenteValidoParaTrocaDocente(codNovoDocente, codDisciplina, validaHabilitacoes))
        {
        	if( validaHabilitacoes )
        		throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.sem.habilitacaoDisciplina.para.troca.docente", codNovoDocente, codDisciplina));
    		else
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.invalido.para.troca.docente", codNovoDocente));
    	}
        // Runs before the leave check, so a leave conflict on line 76 is thrown after these
        // class-teacher rows were already changed in this call.
        trocarTurmaDocente(codOriginalDocente, codNovoDocente, codTurma, codDisciplina, ano, periodo, validaHabilitacoes);
        String msg = verificaLicencaDoc(codNovoDocente, dataInicioAulaPadrao, dataFimAulaPadrao);
        if (msg!=null)
            throw new LyceumException(msg);
        // Only context "B" also updates the class record itself with the new teacher.
        if (tipoContexto.equals("B"))
        {
            DataMap turmaMap = new DataMap();
            turmaMap.put("turma",codTurma);
            turmaMap.put("disciplina",codDisciplina);
            turmaMap.put("ano",ano);
            turmaMap.put("semestre",periodo);
            turmaMap.put("num_func",codNovoDocente);
            servicoTurma.alterarTurma(turmaMap, dataInicioTurma, null, dataFimAulaPadrao, true, null, null, null, null, null);
        }
        // Slots of the original teacher, read once here and reused on line 163 to close or remove
        // the originals.
        List<DataMap> listaAulasDocentesMap = listarAulasDocente(codDisciplina, codTurma, ano, periodo, codOriginalDocente);
        if (listaAulasDocentesMap!=null && !listaAulasDocentesMap.isEmpty())
        {
            for (DataMap aulaDocenteMap : listaAulasDocentesMap)
            {
                String codFaculdade = aulaDocenteMap.getString("faculdade");
                String codTurno = aulaDocenteMap.getString("turno");
                String tipo = aulaDocenteMap.getString("tipo");
                Byte diaSemana = aulaDocenteMap.getByte("dia_semana");
                Short aula = aulaDocenteMap.getShort("aula");
                Date dataInicioAulaDocente =  aulaDocenteMap.getDate("data_inicio");
                Date dataFimAulaDocente =  aulaDocenteMap.getDate("data_fim");
                // Checked slot by slot. A conflict aborts the call after new rows for earlier
                // slots were already inserted in this loop.
                msg = validaHorarioAtivDocente(codFaculdade, codDisciplina, codTurma, codTurno, codNovoDocente, ano, periodo, diaSemana, aula);
                if (msg != null)
                    throw new LyceumException(msg);
                Ly_aula_docente aulaDocente = new Ly_aula_docente();
                aulaDocente.setTurno(codTurno);
                aulaDocente.setFaculdade(codFaculdade);
                aulaDocente.setDia_semana(diaSemana);
                aulaDocente.setAula(aula);
                aulaDocente.setDisciplina(codDisciplina);
                aulaDocente.setTurma(codTurma);
                aulaDocente.setAno(ano);
                aulaDocente.setSemestre(periodo);
                aulaDocente.setNum_func(codNovoDocente);
                aulaDocente.setTipo(tipo);
                aulaDocente.setData_fim(dataFimAulaDocente);
                // In context "G" the new row starts at the standard start date. Any other context
                // keeps the original row's start. The end date is always the original's.
                if (tipoContexto.equals("G"))
                {
                    aulaDocente.setData_inicio(dataInicioAulaPadrao);
                }else{
                    aulaDocente.setData_inicio(dataInicioAulaDocente);
                }
                cadastrarAulaDocente(aulaDocente, dataInicioAulaDocente, dataFimAulaDocente, ehTrocaDocente, insereAgenda, null);
                List<DataMap> listaAgendasDaAulaDocenteMap = null;
                // Context "G" passes the standard start date as a filter to the agenda listing.
                // Other contexts pass null there and list every agenda of the slot for the
                // original teacher.
                if (tipoContexto.equals("G"))
                {
                	listaAgendasDaAulaDocenteMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
                			dataInicioAulaPadrao, null, codFaculdade, codOriginalDocente, codTurno, diaSemana, aula, null, null, null, null, codDisciplina);
                }
                else
                {
                	listaAgendasDaAulaDocenteMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
                			null, null, codFaculdade, codOriginalDocente, codTurno, diaSemana, aula, null, null, null, null, codDisciplina);
                }
                if(listaAgendasDaAulaDocenteMap!=null && !listaAgendasDaAulaDocenteMap.isEmpty())
                {
                    for (DataMap agendaDaAulaDocenteMap : listaAgendasDaAulaDocenteMap) {
                        Long codAgenda = agendaDaAulaDocenteMap.getLong("agenda");
                        Ly_agenda agenda = (Ly_agenda) repositorio.buscarPorId(codAgenda, Ly_agenda.class);
                        // Detached before num_func is changed, so the new teacher is written only
                        // through alterarAgenda.
                        repositorio.detatch(agenda);
                        agenda.setNum_func(codNovoDocente);
                        servicoAgenda.alterarAgenda(agenda, true);
                    }
                }
            }
        }
        // Second pass covering every remaining agenda of the original teacher for this class and
        // subject, without a slot filter. Agendas already moved in the loop above carry the new
        // code, so the filter on codOriginalDocente should not list them again.
        List<DataMap> listaAgendasOriginaisMap = null;
        if (tipoContexto.equals("G"))
        {
            listaAgendasOriginaisMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
            		dataInicioAulaPadrao, null, null, codOriginalDocente, null, null, null, null, null, null, null, codDisciplina);
        }else{
            listaAgendasOriginaisMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
            		null, null, null, codOriginalDocente, null, null, null, null, null, null, null, codDisciplina);
        }
        if (listaAgendasOriginaisMap!=null && !listaAgendasOriginaisMap.isEmpty())
        {
            for (DataMap agendaMap : listaAgendasOriginaisMap) {
                Long codAgenda = agendaMap.getLong("agenda");
                Ly_agenda agenda = (Ly_agenda) repositorio.buscarPorId(codAgenda, Ly_agenda.class);
                repositorio.detatch(agenda);
                agenda.setNum_func(codNovoDocente);
                servicoAgenda.alterarAgenda(agenda, true);
            }
        }
        // Skipped when both codes are equal, because the rows written above can then share the
        // original's key, and removing or closing them would undo the change. It reuses the slot
        // list read before the new rows were inserted.
        if (!codOriginalDocente.equals(codNovoDocente) && listaAulasDocentesMap!=null && !listaAulasDocentesMap.isEmpty())
        {
            for (DataMap aulaDocenteMap : listaAulasDocentesMap)
            {
                String codTurno = aulaDocenteMap.getString("turno");
                String codFaculdade = aulaDocenteMap.getString("faculdade");
                Short aula = aulaDocenteMap.getShort("aula");
                Byte diaSemana = aulaDocenteMap.getByte("dia_semana");
                Date dataInicioAulaDocente =  aulaDocenteMap.getDate("data_inicio");
                Date dataFimAulaDocente =  aulaDocenteMap.getDate("data_fim");
                // When the class starts on the standard start date, the original teacher's rows
                // are deleted outright. Otherwise they are kept and closed the day before the
                // class start. For example, a class starting on the 10th gives data_fim on the
                // 9th.
                if (dataInicioTurma.compareTo(dataInicioAulaPadrao)==0)
                {
                    Ly_aula_docente aulaDocenteId = new Ly_aula_docente();
                    aulaDocenteId.setDisciplina(codDisciplina);
                    aulaDocenteId.setTurma(codTurma);
                    aulaDocenteId.setAno(ano);
                    aulaDocenteId.setSemestre(periodo);
                    aulaDocenteId.setNum_func(codOriginalDocente);
                    aulaDocenteId.setAula(aula);
                    aulaDocenteId.setDia_semana(diaSemana);
                    aulaDocenteId.setTurno(codTurno);
                    aulaDocenteId.setFaculdade(codFaculdade);
                    aulaDocenteId.setData_inicio(dataInicioAulaDocente);
                    removerAulaDocente(aulaDocenteId, dataInicioAulaDocente, dataFimAulaDocente, true);
                }else{
                    Ly_aula_docente aulaDocenteOriginal = (Ly_aula_docente) repositorio.buscarPorId( new Ly_aula_docenteId(
                            codOriginalDocente, codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano,
                            periodo, dataInicioAulaDocente), Ly_aula_docente.class );
                    aulaDocenteOriginal.setData_fim(DataUtil.subtraiDias(dataInicioTurma, 1));
                    alterarAulaDocente(aulaDocenteOriginal, aulaDocenteOriginal, false );
                }
            }
        }
        // The history row stores only the previous teacher. The change time comes from
        // servicoData.
        Ly_alt_docente_turma altDocenteTurma = new Ly_alt_docente_turma();
        altDocenteTurma.setTurma(codTurma);
        altDocenteTurma.setDisciplina(codDisciplina);
        altDocenteTurma.setAno(ano);
        altDocenteTurma.setSemestre(periodo);
        altDocenteTurma.setNum_func_ant(codOriginalDocente);
        altDocenteTurma.setDt_alteracao(servicoData.getDataHoraCorrenteDate());
        servicoTurma.cadastrarAltDocenteTurma(altDocenteTurma);
    }

	/**
	 * True when the teacher is active ('S') and linked to at least one unit. When
	 * validaHabilitacoes is set, the teacher also needs a qualification for codDisciplina. The
	 * joins can yield several rows, and only existence is tested.
	 */
	private boolean verificarSeDocenteValidoParaTrocaDocente(Long codDocente, String codDisciplina, boolean validaHabilitacoes)
	{
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", codDocente);
		String consulta =  "SELECT 1 "+
							"FROM LY_DOCENTE d "+
							"INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC ";
							
		if (validaHabilitacoes)
		{
			consulta += "INNER JOIN LY_HABILIT_DISCIPLINA ha ON ha.NUM_FUNC = d.NUM_FUNC ";
		}
		
		consulta += "WHERE d.ATIVO = 'S' "+
					"AND d.NUM_FUNC = :codDocente ";
		
		if (validaHabilitacoes)
		{
			consulta += "AND ha.DISCIPLINA = :codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}
					
		return repositorio.existeRegistroSql(consulta, params);
	}

	/**
	 * Same eligibility rule used when a schedule is inserted rather than swapped, with
	 * insertion-specific messages. Throws when the teacher does not qualify and returns nothing
	 * otherwise.
	 */
	@Override
	public void verificarSeDocenteValidoParaCadastroDeHorario(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo)
	{
		String codUnidadeResponsavel = servicoTurma.obterUnidadeResponsavelDaTurma(codTurma, codDisciplina, ano, periodo);
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(codUnidadeResponsavel, null);
		Validacoes.validarObjetoNuloOuVazio(opcoes, "regraNegocio.opcoes.erro.obter.opcoesLyceum");
		boolean validaHabilitacoes = opcoes.getCritica_habilitacoes()==null || !opcoes.getCritica_habilitacoes().equals("N");
		if (!verificarSeDocenteValidoParaTrocaDocente(codDocente, codDisciplina, validaHabilitacoes))
    	{
    		if( validaHabilitacoes )
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.sem.habilitacaoDisciplina.para.insercao.docente", String.valueOf(codDocente), codDisciplina));
    		else
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.invalido.para.insercao.docente", String.valueOf(codDocente)));
    	}
	}

	/**
	 * Reassigns every class-teacher row of the original teacher for this class to the new teacher.
	 * Does nothing when there are none.
	 */
	public void trocarTurmaDocente(Long codOriginalDocente, Long codNovoDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, Boolean validaHabilitacoes)
    {
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codOriginalDocente, "C\u00f3digo do Docente Original do Hor\u00e1rio da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(codNovoDocente, "C\u00f3digo do Novo Docente do Hor\u00e1rio da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        List<DataMap> listaTurmasDocentesOriginaisMap = servicoTurma.listarTurmasDocentes(codTurma, codDisciplina, ano, periodo, codOriginalDocente);
        if (listaTurmasDocentesOriginaisMap!=null && !listaTurmasDocentesOriginaisMap.isEmpty())
        {
            for (DataMap turmaDocenteOriginalMap : listaTurmasDocentesOriginaisMap)
            {
                // Writes chave back as the Long that getLong returns, so alterarTurmaDocente
                // receives that type.
                turmaDocenteOriginalMap.put("chave", turmaDocenteOriginalMap.getLong("chave"));
                turmaDocenteOriginalMap.put("num_func", codNovoDocente);
                servicoTurma.alterarTurmaDocente(turmaDocenteOriginalMap, validaHabilitacoes);
            }
        }
    }

	/**
	 * faculdade is not validated as required. It is bound as given, and a null value makes the SQL
	 * equality match no row.
	 */
	@Override
    public DataMap verificaTurmaFilhaEAssociada(String disciplina, String turma, String faculdade, Short ano, Byte semestre)
    {
        Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        String sql = "SELECT turma_mae, chave_mestre FROM VW_ASSOCIACAO_TURMAS  where DISC_FILHA = :disciplina  and TURMA_FILHA = :turma  and UNIDFIS_FILHA= :faculdade  and Ano = :ano  and PERIODO = :semestre ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("faculdade", faculdade);
        params.put("ano", ano);
        params.put("semestre", semestre);
        DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
        return retorno;
    }

	@Override
	public DataMap buscaDadosTurma(String turma, String disciplina, Short ano, Byte semestre)
    {
        Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        // The column aliases are the keys callers read from the returned DataMap.
        String sql = "select DT_INICIO as dtInicio,  DT_FIM as dtFim,  UNIDADE_RESPONSAVEL as unidadeResp,  CURSO as curso,  CURRICULO as curriculo,  DEPENDENCIA as dependencia,  TURNO as turno,  PERMITE_CHOQUE_HORARIO as permite_choque_horario  "+
        "from LY_TURMA   where DISCIPLINA = :disciplina  and TURMA = :turma  and ANO = :ano  and SEMESTRE = :semestre";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

	/**
	 * True when the unit's options allow teacher schedule clashes. Otherwise it is true only for a
	 * user who is privileged ('S') or holds the clash-permission transaction through a profile. A
	 * null user gives false.
	 */
	@Override
    public boolean permiteExcecoes(String faculdade, String curso, String usuario)
    {
        Validacoes.validarCampoObrigatorio(faculdade, "C\u00f3digo da Unidade");
        Opcoes opcao = servicoOpcoes.obtemOpcoes(faculdade, curso);
        boolean sPER_HOR_DOCENTE_DUPL = opcao.getPermChoqueHorDocente();
        boolean bPermiteExcecoes = true;

        if (sPER_HOR_DOCENTE_DUPL == false)
        {
            bPermiteExcecoes = false;
            if (usuario != null)
            {
                String sql = "select distinct u.usuario from usuario u left outer join padusuario p "+
				         "on p.usuario = u.usuario left outer join transpadaces s on s.padaces = p.padaces "+
						 "left outer join transacao t on s.trans = t.trans where s.sis = 'Lyceum' "+
                   		 "and ( upper(t.trans) = upper('Permite choque nos Hor\u00e1rios dos Docentes') "+
                   		 "or u.privil ='S') and u.usuario = :usuario";
                Map<String, Object> params = new HashMap<String, Object>();
        		params.put("usuario", usuario);
        		if( repositorio.existeRegistroSql(sql, params))
        		{
        			bPermiteExcecoes = true;
        		}
            }
        }
        return bPermiteExcecoes;
    }

	/**
	 * Returns null when the teacher has no blocking activity at this slot. Otherwise it returns a
	 * message naming the first activity found.
	 */
	@Override
    public String validaHorarioAtivDocente(String faculdade, String disciplina, String turma, String turno, Long numFunc, Short ano, Byte semestre,
                                          Byte diaDaSemana, Short aula)
    {
        Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(faculdade, "C\u00f3digo da Unidade");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(turno, "Turno");
        Validacoes.validarCampoObrigatorio(numFunc, "Docente");
        Validacoes.validarCampoObrigatorio(diaDaSemana, "Dia da Semana");
        Validacoes.validarCampoObrigatorio(aula, "Aula");
        // Only activity types marked unavailable ('N') count, and only those within the academic
        // period's dates. :ano and :semestre appear twice in the query and are bound once.
        String sql = "Select T.Descricao from LY_DOCENTE_ATIVIDADES_HORARIOS H, LY_DOCENTE_TIPOS_ATIVIDADES T, LY_HOR_AULA O, LY_PERIODO_LETIVO p" +
                "  where o.DIA_SEMANA = h.DIA_SEMANA and " +
                " h.codativ_docen = t.codativ_docen and " +
                " o.DIA_SEMANA = :diaDaSemana and " +
                " o.Aula = :aula and " +
                " o.Turno = :turno and " +
                " o.Faculdade = :faculdade and " +
                " o.disciplina = :disciplina and " +
                " o.turma = :turma and " +
                " o.ano = :ano and " +
                " o.semestre = :semestre and " +
                " t.disponivel = 'N' and " +
                " h.NUM_FUNC = :numFunc and " +
                " p.ANO = :ano and " +
                " p.PERIODO = :semestre and " +
                " h.data_ini >= p.dt_inicio and  h.data_fim <= p.dt_fim and " +
                " (h.HORA_FIM >= o.HORAINI_AULA or " +
                " h.HORA_INICIO >= o.HORAFIM_AULA) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("diaDaSemana", diaDaSemana);
        params.put("aula", aula);
        params.put("turno", turno);
        params.put("faculdade", faculdade);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("numFunc", numFunc);
        // Only the first column of the first row is used, so one conflicting activity is enough.
        Object obj = repositorio.buscaPrimeiroCampoSql(sql, params);
        if (obj!=null)
        {
            return "O docente est\u00e1 com este hor\u00e1rio indispon\u00edvel para dar aula. Verifique a Atividade:  "+obj.toString()+", no cadastro de hor\u00e1rios de atividades do docente.";
        }
        return null;
    }
}
