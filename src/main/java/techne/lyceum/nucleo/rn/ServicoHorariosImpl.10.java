package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.Horario_aula_valid;
import techne.lyceum.data.storedprocedures.Turma_valid;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.util.Validacoes;

/**
 * Spring service registered as "servicoHorarios". It queries ly_hor_aula, ly_turma,
 * ly_aula_docente and ly_hor_oper, and simulates a class calendar to detect schedule clashes.
 */
@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios
{
    @Autowired
    private Repositorio repositorio;

    @Autowired
    private ServicoDisciplina servicoDisciplina;

    /**
     * Traz uma lista de horarios de uma matricula
     *
     * @param matricula parametro de matricula
     */
    @Override
    public List<DataMap> listarHorariosDisciplinasMatricula(final DataMap matricula)
    {
        // Cria uma lista para preencher com os horarios da matricula
        List<DataMap> horariosDisciplinasMatricula = new ArrayList<>();

        // Verifica se a matricula esta matriculado
        if (matricula.getString("sit_matricula").equals("Matriculado"))
        {
            // Verifica se existe uma turma na matricula
            if (!Validacoes.ehNullOuVazio(matricula.getString("turma")))
            {
                // The enrolment is looked up in turma, subturma1 and subturma2. Each uses the same
                // query with the same disciplina, ano and semestre, and the results are appended
                // in that order. If two of these codes are equal, the same rows appear twice. An
                // enrolment whose sit_matricula is not exactly "Matriculado" yields an empty list.
                Map<String, Object> parametros = new HashMap<>();
                parametros.put("disciplina", matricula.getString("disciplina"));
                parametros.put("turma", matricula.getString("turma"));
                parametros.put("ano", matricula.getShort("ano"));
                parametros.put("semestre", matricula.getByte("semestre"));
                //@formatter:off
                final StringBuilder consultaSQL = new StringBuilder(" select ha.dia_semana, ha.horaini_aula, ha.horafim_aula, ha.frequencia, ");
                // These are inner joins. A slot with no ly_turma row, or no ly_aula_docente row
                // for the same key, is left out. A slot with several ly_aula_docente rows appears
                // once per row.
                consultaSQL.append(" t.dt_inicio as dt_inicio_turma, t.dt_fim as dt_fim_turma, t.ano, t.semestre, t.curso, t.unidade_responsavel, t.faculdade as faculdade_turma, ");
                consultaSQL.append(" ad.num_func, ad.turno, ad.faculdade, ad.aula, ad.disciplina, ad.turma, ");
                consultaSQL.append(" ha.dependencia, ad.data_inicio as data_inicio_aula, ad.data_fim as data_fim_aula ");
                consultaSQL.append(" from ly_hor_aula ha ");
                consultaSQL.append(" inner join ly_turma t ");
                consultaSQL.append(" on ha.disciplina = t.disciplina and ");
                consultaSQL.append(" t.turma = ha.turma and ");
                consultaSQL.append(" t.ano = ha.ano and ");
                consultaSQL.append(" t.semestre = ha.semestre ");
                consultaSQL.append(" inner join ly_aula_docente ad ");
                consultaSQL.append(" on ad.turno = ha.turno and ");
                consultaSQL.append(" ad.faculdade = ha.faculdade and ");
                consultaSQL.append(" ad.dia_semana = ha.dia_semana and ");
                consultaSQL.append(" ad.aula = ha.aula and ");
                consultaSQL.append(" ad.disciplina = ha.disciplina and ");
                consultaSQL.append(" ad.turma = ha.turma and ");
                consultaSQL.append(" ad.ano = ha.ano and ");
                consultaSQL.append(" ad.semestre = ha.semestre ");
                consultaSQL.append(" where ha.disciplina = :disciplina ");
                consultaSQL.append(" and ha.turma in (:turma) ");
                consultaSQL.append(" and ha.ano = :ano ");
                consultaSQL.append(" and ha.semestre = :semestre ");
                consultaSQL.append(" order by ha.disciplina, ha.turma ");

                // Altera uma lista que traz os horarios da matricula de acordo com o que foi passado por parametro
                List<DataMap> horariosAulaTurma = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
                horariosDisciplinasMatricula.addAll(horariosAulaTurma);
                //@formatter:on
            }

            // Same query as above, bound to subturma1 instead of turma.
            if (!Validacoes.ehNullOuVazio(matricula.getString("subturma1")))
            {
                Map<String, Object> parametros = new HashMap<>();
                parametros.put("disciplina", matricula.getString("disciplina"));
                parametros.put("turma", matricula.getString("subturma1"));
                parametros.put("ano", matricula.getShort("ano"));
                parametros.put("semestre", matricula.getByte("semestre"));

                //@formatter:off
                final StringBuilder consultaSQL = new StringBuilder(" select ha.dia_semana, ha.horaini_aula, ha.horafim_aula, ha.frequencia, ");
                consultaSQL.append(" t.dt_inicio as dt_inicio_turma, t.dt_fim as dt_fim_turma, t.ano, t.semestre, t.curso, t.unidade_responsavel, t.faculdade as faculdade_turma, ");
                consultaSQL.append(" ad.num_func, ad.turno, ad.faculdade, ad.aula, ad.disciplina, ad.turma, ");
                consultaSQL.append(" ha.dependencia, ad.data_inicio as data_inicio_aula, ad.data_fim as data_fim_aula ");
                consultaSQL.append(" from ly_hor_aula ha ");
                consultaSQL.append(" inner join ly_turma t ");
                consultaSQL.append(" on ha.disciplina = t.disciplina and ");
                consultaSQL.append(" t.turma = ha.turma and ");
                consultaSQL.append(" t.ano = ha.ano and ");
                consultaSQL.append(" t.semestre = ha.semestre ");
                consultaSQL.append(" inner join ly_aula_docente ad ");
                consultaSQL.append(" on ad.turno = ha.turno and ");
                consultaSQL.append(" ad.faculdade = ha.faculdade and ");
                consultaSQL.append(" ad.dia_semana = ha.dia_semana and ");
                consultaSQL.append(" ad.aula = ha.aula and ");
                consultaSQL.append(" ad.disciplina = ha.disciplina and ");
                consultaSQL.append(" ad.turma = ha.turma and ");
                consultaSQL.append(" ad.ano = ha.ano and ");
                consultaSQL.append(" ad.semestre = ha.semestre ");
                consultaSQL.append(" where ha.disciplina = :disciplina ");
                consultaSQL.append(" and ha.turma in (:turma) ");
                consultaSQL.append(" and ha.ano = :ano ");
                consultaSQL.append(" and ha.semestre = :semestre ");
                consultaSQL.append(" order by ha.disciplina, ha.turma ");

                // Altera uma lista que traz os horarios da matricula de acordo com o que foi passado por parametro
                List<DataMap> horariosAulaSubTurma1 = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
                horariosDisciplinasMatricula.addAll(horariosAulaSubTurma1);
                //@formatter:on
            }

            // Same query again, bound to subturma2.
            if (!Validacoes.ehNullOuVazio(matricula.getString("subturma2")))
            {
                Map<String, Object> parametros = new HashMap<>();
                parametros.put("disciplina", matricula.getString("disciplina"));
                parametros.put("turma", matricula.getString("subturma2"));
                parametros.put("ano", matricula.getShort("ano"));
                parametros.put("semestre", matricula.getByte("semestre"));
                //@formatter:off
                final StringBuilder consultaSQL = new StringBuilder(" select ha.dia_semana, ha.horaini_aula, ha.horafim_aula, ha.frequencia, ");
                consultaSQL.append(" t.dt_inicio as dt_inicio_turma, t.dt_fim as dt_fim_turma, t.ano, t.semestre, t.curso, t.unidade_responsavel, t.faculdade as faculdade_turma, ");
                consultaSQL.append(" ad.num_func, ad.turno, ad.faculdade, ad.aula, ad.disciplina, ad.turma, ");
                consultaSQL.append(" ha.dependencia, ad.data_inicio as data_inicio_aula, ad.data_fim as data_fim_aula ");
                consultaSQL.append(" from ly_hor_aula ha ");
                consultaSQL.append(" inner join ly_turma t ");
                consultaSQL.append(" on ha.disciplina = t.disciplina and ");
                consultaSQL.append(" t.turma = ha.turma and ");
                consultaSQL.append(" t.ano = ha.ano and ");
                consultaSQL.append(" t.semestre = ha.semestre ");
                consultaSQL.append(" inner join ly_aula_docente ad ");
                consultaSQL.append(" on ad.turno = ha.turno and ");
                consultaSQL.append(" ad.faculdade = ha.faculdade and ");
                consultaSQL.append(" ad.dia_semana = ha.dia_semana and ");
                consultaSQL.append(" ad.aula = ha.aula and ");
                consultaSQL.append(" ad.disciplina = ha.disciplina and ");
                consultaSQL.append(" ad.turma = ha.turma and ");
                consultaSQL.append(" ad.ano = ha.ano and ");
                consultaSQL.append(" ad.semestre = ha.semestre ");
                consultaSQL.append(" where ha.disciplina = :disciplina ");
                consultaSQL.append(" and ha.turma in (:turma) ");
                consultaSQL.append(" and ha.ano = :ano ");
                consultaSQL.append(" and ha.semestre = :semestre ");
                consultaSQL.append(" order by ha.disciplina, ha.turma ");

                // Altera uma lista que traz os horarios da matricula de acordo com o que foi passado por parametro
                List<DataMap> horariosAulaSubTurma2 = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
                horariosDisciplinasMatricula.addAll(horariosAulaSubTurma2);
                //@formatter:on
            }
        }

        // Retorna uma lista de horarios da disciplina de acordo com os parametros
        return horariosDisciplinasMatricula;
    }

    /**
     * Simula a Geracao da Agenda para a Apresentacao de Conflitos de Horarios
     *
     * @param horario - Informacoes do Horario
     * @param dataInicial - Periodo Inicial
     * @param dataFinal - Periodo Final
     * @param aluno- Aluno para obter seus feriados.
     *
     * @return List<DataMap>
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> simulaGeraAgenda(final DataMap horario, Date dataInicial, Date dataFinal, String aluno)
    {
        // Define variavel de Retorno.
        List<DataMap> horariosAgendaSimulada = new ArrayList<>();
        // Builds one entry per occurrence of the horario between dataInicial and dataFinal, both
        // included, stepping by its frequencia and skipping the aluno's holidays. When the
        // procedure returns anything other than "S", the horario is invalid and the list is empty.
        DataMap horarioAgendaSimulada;

        // Define a variavel de Procedure do Banco de Dados.
        final Horario_aula_valid.Params p = new Horario_aula_valid.Params();

        // Popula a Procedure para a validacao do DataMap Recebido.
        p.setP_turno(horario.getString("turno"));
        // The procedure receives the full slot key. Numeric keys are read as BigDecimal to match
        // its parameter types.
        p.setP_faculdade(horario.getString("faculdade"));
        p.setP_dia_semana(horario.getBigDecimal("dia_semana"));
        p.setP_aula(horario.getBigDecimal("aula"));
        p.setP_disciplina(horario.getString("disciplina"));
        p.setP_turma(horario.getString("turma"));
        p.setP_ano(horario.getBigDecimal("ano"));
        p.setP_semestre(horario.getBigDecimal("semestre"));

        // Executa a Procedure de Validacao.
        Horario_aula_valid.execute(repositorio, p);

        // Verifica se o Horario Recebido eh Valido.
        if (!"S".equals(p.getP_return()))
        {
            // Retorna a Lista de Horario Vazia.
            return horariosAgendaSimulada;
        }

        // Define a Frequencia do Horario e a Data Inicial Original para posterior utilizacao.
        String frequencia = horario.getString("frequencia");
        // dataInicial is reassigned on every step, so the requested start is kept apart. Every
        // entry carries it as data_inicial_original, and CoincideHorario compares it with the
        // other entry's data_final to test whether the two periods overlap.
        final Date dataInicialOriginal = dataInicial;

        // Caso nao hajam Datas Especificadas.
        if (Validacoes.ehNullOuVazio(dataInicial) || Validacoes.ehNullOuVazio(dataFinal))
        {
            // Valida a Turma de Acordo com o Horario.
            final Turma_valid.Params p1 = new Turma_valid.Params();

            // Popula a Procedure de Validacao da Turma.
            p1.setP_disciplina(horario.getString("disciplina"));
            // The turma is validated only when a period bound is missing. A return other than "S"
            // ends with an empty list.
            p1.setP_turma(horario.getString("turma"));
            p.setP_ano(horario.getBigDecimal("ano"));
            p.setP_semestre(horario.getBigDecimal("semestre"));

            // Executa a Procedure de Validacao.
            Turma_valid.execute(repositorio, p1);

            // Verifica se a Turma Obteve Resultado.
            if (!"S".equals(p1.getP_return()))
            {
                // Retorna a Lista de Horario Vazia.
                return horariosAgendaSimulada;
            }
        }

        // Verifica se a Frequencia veio Vazia.
        if (Validacoes.ehNullOuVazio(frequencia))
        {
            // Ajusta a Frequencia para Semanal.
            frequencia = "Semanal";
        }

        // Define Variavel com Quantidade de Dias para Acrescentar.
        int dias = 0;

        // Verifica qual a Frequencia do Horario.
        if (frequencia.toUpperCase().equals("SEMANAL"))
        {
            // Frequencia is matched ignoring case, and an empty value has already become Semanal.
            // Semanal steps 7 days, Quinzenal 14 and Três Semanas 21.
            dias = 7;
        }
        else if (frequencia.toUpperCase().equals("QUINZENAL"))
        {
            dias = 14;
        }
        else if (frequencia.toUpperCase().equals("TRÊS SEMANAS"))
        {
            dias = 21;
        }
        else if (frequencia.toUpperCase().equals("MENSAL"))
        {
            // 30 is a marker rather than a day count. The loops below add one calendar month
            // instead of 30 days. GregorianCalendar clamps the day, so the 31st plus one month in
            // a 30-day month becomes the 30th, and the weekday search then moves it forward.
            dias = 30;
        }

        // Define a Lista de Feriados do Aluno
        List<DataMap> feriadosAluno = new ArrayList<>();

        // Recebe lista de Feriados do Aluno nos Periodos Definidos.
        feriadosAluno = servicoDisciplina.obtemFeriadosDoAluno(aluno, dataInicial, dataInicial);

        // Calendario para percorrer o periodo definido validando a frequencia e o horario.
        final GregorianCalendar calendar = new GregorianCalendar(new Locale("pt", "BR"));

        // Define o Dia da Semana com Inicial Domingo.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);

        // Define o Dia da Semana do Horario Recebido
        final BigDecimal diaSemana = horario.getBigDecimal("dia_semana");

        // Posiciona o Calendario na Data Inicial
        calendar.setTime(dataInicial);

        // Agenda a Data do Dia da Semana Correto.
        dataInicial = this.agendaDataDiaSemana(dataInicial, aluno, dias, calendar, diaSemana);

        // Define o Calendario da Data Inicial Agendada
        calendar.setTime(dataInicial);

        // Percorre o Periodo Recebido.
        while (dataInicial.before(dataFinal) || dataInicial.equals(dataFinal))
        {
            // Gera objeto que viajara na Lista de Retorno.
            horarioAgendaSimulada = new DataMap();

            // Gera os dados para comparacao.
            horarioAgendaSimulada.put("disciplina", horario.getString("disciplina"));
            horarioAgendaSimulada.put("turma", horario.getString("turma"));
            // dia_semana follows Calendar.DAY_OF_WEEK, with 1 = Sunday up to 7 = Saturday, because
            // agendaDataDiaSemana compares it with that field.
            horarioAgendaSimulada.put("dia_semana", diaSemana);
            horarioAgendaSimulada.put("horaini_aula", horario.getDate("horaini_aula"));
            horarioAgendaSimulada.put("horafim_aula", horario.getDate("horafim_aula"));
            horarioAgendaSimulada.put("data_inicial_original", dataInicialOriginal);
            horarioAgendaSimulada.put("data_final", dataFinal);
            horarioAgendaSimulada.put("data_inicial", dataInicial);

            // Preenche a Lista de Retorno.
            horariosAgendaSimulada.add(horarioAgendaSimulada);

            // Verifica a Frequencia do Horario para Agendar a Proxima Data.
            if (dias == 30)
            {
                // Agenda o Proximo Mes da Data.
                calendar.add(Calendar.MONTH, 1);
                // A month step usually changes the weekday, so agendaDataDiaSemana then moves the
                // date forward by up to 6 days. A Monday class lands on the first Monday on or
                // after the same day number of the next month.
                dataInicial = calendar.getTime();
            }
            else
            {
                // Agenda a Proxima Data de Acordo com a Frequencia.
                calendar.add(Calendar.DAY_OF_MONTH, dias);
                dataInicial = calendar.getTime();
            }

            // Novamente Valida a Data a se Agendar com Base em Feriados.
            dataInicial = this.agendaDataDiaSemana(dataInicial, aluno, dias, calendar, diaSemana);

            // Define a Data Agendada como Calendário.
            calendar.setTime(dataInicial);
        }

        // Retorna a Lista de Horarios Simulados.
        return horariosAgendaSimulada;
    }

    /**
     * Metodo auxiliar para agendar a Data Correta com Base no Dia da Semana
     */
    @SuppressWarnings("unchecked")
    private Date agendaDataDiaSemana(Date dataInicial, String aluno, final int dias,
            final GregorianCalendar calendar, final BigDecimal diaSemana)
    {
        // Agenda a Primeira Data de Acordo com o Dia da Semana.
        while (!diaSemana.equals(new BigDecimal(calendar.get(Calendar.DAY_OF_WEEK))))
        {
            // Agenda o Proximo Dia a Analisar.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // The calendar belongs to the caller and is moved in place, and the caller resets it
            // from the returned date afterwards. diaSemana must be a whole number from 1 to 7 with
            // scale 0. BigDecimal.equals also compares scale, so 7 and 7.0 never match and this
            // search would not stop.
            dataInicial = calendar.getTime();
        }

        // Valida a Data a se Agendar com Base em Feriados.
        while (servicoDisciplina.obtemFeriadosDoAluno(aluno, dataInicial, dataInicial).size() > 0)
        {
            // Verifica a Frequencia do Horario para Agendar a Proxima Data.
            if (dias == 30)
            {
                // Agenda o Proximo Mes da Data.
                calendar.add(Calendar.MONTH, 1);
                // A date on which the aluno has a holiday is replaced by the next step of the
                // frequency. This repeats until a holiday-free date is found, with one single-day
                // holiday lookup per candidate date.
                dataInicial = calendar.getTime();
            }
            else
            {
                // Agenda a Proxima Semana de Acordo com a Frequencia.
                calendar.add(Calendar.DAY_OF_MONTH, dias);
                dataInicial = calendar.getTime();
            }
        }

        // Retorna a Data Agendada.
        return dataInicial;
    }

    /**
     * Verifica se existe uma turma informada no horario de aulas
     *
     * @param turma - Recebe os dados de uma turma
     *
     * @return True - Caso exista ou False - caso nao exista
     */
    @Override
    public Boolean existeHoraAula(final String disciplina, final String turma, final Short ano, final Byte semestre)
    {
        // Validar Turma
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        // Validar Disciplina
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        // Validar Ano
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        // Validar Semestre
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");

        // Consulta SQL da turma
        // @formatter:off
        final String sql =
            "select ha.turma from ly_hor_aula ha  inner join ly_turma t  on t.turma = ha.turma and  t.disciplina = ha.disciplina and  t.ano = ha.ano and  t.semestre = ha.semestre and  t.turno = ha.turno and  t.faculdade = ha.faculdade  Where t.disciplina = :disciplina  AND" + " t.turma = :turma  AND t.ano = :ano  AND t.semestre = :semestre ";

        // Cria os Parametros para Consulta
        final Map<String, Object> params = new HashMap<>();
        // All four fields are checked as required first. A slot counts only when ly_turma has the
        // same disciplina, turma, ano, semestre, turno and faculdade as the ly_hor_aula row.
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        // @formatter:on

        // Recebe o retorno pela consulta
        return repositorio.existeRegistroSql(sql, params);
    }

    /**
     * Verifica se o Horario Gerado para os Dados Informados Coincide com Algum Outro Horario
     *
     * @Param horariosSimulaGeraAgenda - Lista de Horarios a Verificar
     * @Param disciplina - Disciplina Informada
     * @Param turma - Turma Informada
     * @return String - Com a Disciplina e a(s) Turma(s) que Coincidiram
     */
    @Override
    public String CoincideHorario(List<DataMap> horariosSimulaGeraAgenda, String disciplina, String turma)
    {
        // Definicao de Variaveis Auxiliares de Controle.
        String retorno = "";
        // Entries whose disciplina and turma equal the given ones, ignoring case, are moved out of
        // the caller's list by removeAll, so the list passed in is changed. Every remaining entry
        // is then tested against each moved one. A clash needs four things: the same dia_semana,
        // class times that overlap strictly, requested periods that overlap with both ends
        // included, and the same occurrence date in data_inicial. Times 08:00-10:00 and
        // 10:00-12:00 do not clash, because before and after exclude equality. The first clash
        // returns "discA / turmaA e discB / turmaB" with the analysed pair first. With no clash
        // the result is the empty string.
        List<DataMap> horariosAux = new ArrayList<>();

        // Percorre todos os Horarios Agendados.
        for (DataMap horario : horariosSimulaGeraAgenda)
        {
            // Verifica se o Horario a Ser Analisado Eh Igual ao Horario do Loop de Analise.
            if (horario.getString("disciplina").toUpperCase().equals(disciplina.toUpperCase())
                    && horario.getString("turma").toUpperCase().equals(turma.toUpperCase()))
            {
                // Adiciona a Lista Auxiliar.
                horariosAux.add(horario);
            }
        }

        // Remove da Lista de Horarios, Todos Aqueles que Coincidem com os que Estao Sendo Analisados.
        horariosSimulaGeraAgenda.removeAll(horariosAux);

        // Percorre todos os Horarios Agendados.
        for (final DataMap horario : horariosSimulaGeraAgenda)
        {
            // Percorre todos os Horarios Coincidentes.
            for (final DataMap horarioAux : horariosAux)
            {
                // Verifica se o Dia da Semana eh o Mesmo.
                if (horario.getBigDecimal("dia_semana").equals(horarioAux.getBigDecimal("dia_semana")))
                {
                    // Verifica se os Horarios das Aulas se Chocam.
                    if ((horario.getDate("horaini_aula").before(horarioAux.getDate("horafim_aula")))
                            && (horario.getDate("horafim_aula").after(horarioAux.getDate("horaini_aula"))))
                    {
                        // Verifica se as Datas Sao as Mesmas.
                        if ((horario.getDate("data_inicial_original").before(horarioAux.getDate("data_final"))
                                || horario.getDate("data_inicial_original")
                                        .equals(horarioAux.getDate("data_final")))
                                && (horario.getDate("data_final")
                                        .after(horarioAux.getDate("data_inicial_original"))
                                        || horario.getDate("data_final")
                                                .equals(horarioAux.getDate("data_inicial_original")))
                                && horario.getDate("data_inicial")
                                        .equals(horarioAux.getDate("data_inicial")))
                        {
                            // Cria o Objeto de Retorno.
                            retorno = new StringBuilder(String.valueOf(horarioAux.getString("disciplina")))
                                    .append(" / ").append(horarioAux.getString("turma")).append(" e ")
                                    .append(horario.getString("disciplina")).append(" / ")
                                    .append(horario.getString("turma")).toString();

                            // Retorna o Resultado.
                            return retorno;
                        }
                        // Verifica se o Inicio da Data Inicial de um Horario, eh Anterior a do Outro.
                        else if (horario.getDate("data_inicial").before(horarioAux.getDate("data_inicial")))
                        {
                            // Retorna para o Loop Externo com o Horario Atual.
                            break;
                        }
                    }
                }
            }
        }

        // Retorna o Resultado.
        return retorno;
    }

    /**
     * Counts AULA rows of LY_HOR_OPER per DIA_SEMANA for one faculdade and turno, highest day
     * first. A day with no rows is absent from the result, not zero.
     */
    @Override
    public List<DataMap> listarQuantidadeAulasPorDiaSemana(final String codTurno, final String codFaculdade)
    {

        // Validar Turno
        Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
        // Validar Faculdade
        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");

        final String consulta = "SELECT COUNT(AULA) as total_aulas, DIA_SEMANA as dia_semana FROM LY_HOR_OPER WHERE "
                + "FACULDADE = :codFaculdade AND TURNO = :codTurno GROUP BY DIA_SEMANA ORDER BY DIA_SEMANA DESC ";

        final Map<String, Object> params = new HashMap<>();
        params.put("codTurno", codTurno);
        params.put("codFaculdade", codFaculdade);

        return repositorio.buscarSqlMap(consulta, params);
    }

    /**
     * Slots of one day for a faculdade and turno, in AULA order.
     */
    @Override
    public List<DataMap> listarAulasPorDiaSemana(String codTurno, String codFaculdade, Byte diaSemana)
    {

        // Validar Turno
        Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
        // Validar Faculdade
        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
        // Validar Dia da Semana
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");

        final String consulta = "SELECT AULA as aula, HORAINI_AULA as horaini_aula, HORAFIM_AULA as horafim_aula FROM LY_HOR_OPER "
                + "WHERE FACULDADE = :codFaculdade AND TURNO = :codTurno AND DIA_SEMANA = :diaSemana ORDER BY AULA ASC ";

        final Map<String, Object> params = new HashMap<>();
        params.put("codTurno", codTurno);
        params.put("codFaculdade", codFaculdade);
        params.put("diaSemana", diaSemana);

        return repositorio.buscarSqlMap(consulta, params);
    }

    /**
     * Distinct num_func values assigned to one exact slot, with periodo bound to SEMESTRE. All
     * eight arguments are checked as required.
     */
    @Override
    public List<DataMap> listarAulasDocenteNoMesmoHorarioAula(
            final String codTurno,
            final String codFaculdade,
            final Byte diaSemana,
            final Short aula,
            final String codDisciplina,
            final String codTurma,
            final Short ano,
            final Byte periodo)
    {

        // Validar Turno
        Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
        // Validar Faculdade
        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
        // Validar Dia da Semana
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
        // Validar aula
        Validacoes.validarCampoObrigatorio(aula, "Aula");
        // Validar Disciplina
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        // Validar Turma
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        // Validar ano
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        // Validar período
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        final String consulta = "SELECT DISTINCT ad.NUM_FUNC as num_func FROM LY_AULA_DOCENTE ad WHERE " + "    ad.TURNO = :codTurno AND "
                + "ad.FACULDADE = :codFaculdade AND " + "ad.DISCIPLINA = :codDisciplina AND "
                + "ad.TURMA = :codTurma AND " + "ad.ANO = :ano AND " + "ad.SEMESTRE = :periodo AND "
                + "ad.DIA_SEMANA = :diaSemana AND " + "ad.AULA = :aula ";

        final Map<String, Object> params = new HashMap<>();
        params.put("codTurno", codTurno);
        params.put("codFaculdade", codFaculdade);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("diaSemana", diaSemana);
        params.put("aula", aula);

        return repositorio.buscarSqlMap(consulta, params);

    }

    @Override
    public List<DataMap> listarAulasDocenteDaTurma(
            final Short ano,
            final Byte periodo,
            final String codDisciplina,
            final String codTurma,
            final Byte diaSemana,
            final Short aula)
    {

        // DISTINCT over faculdade, num_func, turno and data_inicio collapses several slots with
        // the same values into one row. The join keeps only ly_aula_docente rows that have a
        // matching ly_hor_aula slot.
        final StringBuilder consulta = new StringBuilder("SELECT DISTINCT ad.FACULDADE as faculdade, ad.NUM_FUNC as num_func, ad.TURNO as turno, ad.DATA_INICIO as data_inicio ");
        consulta.append("FROM LY_AULA_DOCENTE ad ");
        consulta.append("INNER JOIN LY_HOR_AULA ha ");
        consulta.append("ON ha.FACULDADE = ad.FACULDADE ");
        consulta.append("AND ha.TURNO = ad.TURNO ");
        consulta.append("AND ha.DISCIPLINA = ad.DISCIPLINA ");
        consulta.append("AND ha.TURMA = ad.TURMA ");
        consulta.append("AND ha.ANO = ad.ANO ");
        consulta.append("AND ha.SEMESTRE = ad.SEMESTRE ");
        consulta.append("AND ha.DIA_SEMANA = ad.DIA_SEMANA ");
        consulta.append("AND ha.AULA = ad.AULA ");

        final Map<String, Object> pars = new HashMap<>();

        // Every filter is optional. With all six null, the query runs with no WHERE clause and no
        // parameters and returns every joined row.
        if (ano == null && periodo == null && codDisciplina == null && codTurma == null && diaSemana == null && aula == null)
        {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        // WHERE 1 = 1 lets each following filter start with AND, whatever subset is present. The
        // parameter map holds only the filters that were added.
        consulta.append("WHERE 1 = 1 ");

        if (ano != null)
        {
            consulta.append("AND ad.ANO = :ano ");
            pars.put("ano", ano);
        }
        if (periodo != null)
        {
            consulta.append("AND ad.SEMESTRE = :periodo ");
            pars.put("periodo", periodo);
        }
        if (codDisciplina != null)
        {
            consulta.append("AND ad.DISCIPLINA = :codDisciplina ");
            pars.put("codDisciplina", codDisciplina);
        }
        if (codTurma != null)
        {
            consulta.append("AND ad.TURMA = :codTurma ");
            pars.put("codTurma", codTurma);
        }
        if (diaSemana != null)
        {
            consulta.append("AND ad.DIA_SEMANA = :diaSemana ");
            pars.put("diaSemana", diaSemana);
        }
        if (aula != null)
        {
            consulta.append("AND ad.AULA = :aula ");
            pars.put("aula", aula);
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);

    }

    @Override
    public boolean existeAulaDocenteNaTurmaSerie(final Long gradeId)
    {

        // True when any ly_aula_docente row exists for a turma linked to the grade through
        // LY_GRADE_TURMA. The join with LY_GRADE_SERIE limits this to grade ids present there.
        final String consulta = "SELECT 1 FROM LY_AULA_DOCENTE ad " + "       INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = ad.ANO "
                + "                                   AND gt.SEMESTRE = ad.SEMESTRE "
                + "                                   AND gt.DISCIPLINA = ad.DISCIPLINA "
                + "                                   AND gt.TURMA = ad.TURMA "
                + "       INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
                + "       WHERE gs.GRADE_ID = :gradeId ";

        final Map<String, Object> params = new HashMap<>();
        params.put("gradeId", gradeId);

        return repositorio.existeRegistroSql(consulta, params);
    }

    @Override
    public boolean existeAulaDocenteNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {

        // Existence check for a turma in one ano and semestre, made on ly_aula_docente alone
        // without requiring a ly_hor_aula slot.
        final String consulta = "SELECT 1 FROM LY_AULA_DOCENTE ad " + "       WHERE ad.ANO = :ano "
                + "         AND ad.SEMESTRE = :periodo " + "         AND ad.DISCIPLINA = :codDisciplina "
                + "         AND ad.TURMA = :codTurma ";

        final Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);

        return repositorio.existeRegistroSql(consulta, params);
    }

    @Override
    public List<DataMap> listarAulasDocenteDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {
        // Unlike the six-argument overload, all four filters are always applied, every
        // ly_aula_docente column is returned, and rows are not made distinct.
        final String consulta = "SELECT A.* FROM LY_HOR_AULA H, LY_AULA_DOCENTE A "
                + "Where A.Turno = H.Turno " + "   AND A.FACULDADE = H.FACULDADE"
                + "   AND A.DIA_SEMANA = H.DIA_SEMANA" + "   AND A.AULA = H.AULA"
                + "   AND A.DISCIPLINA = H.DISCIPLINA" + "   AND A.TURMA = H.TURMA"
                + "   AND A.ANO = H.ANO" + "   AND A.SEMESTRE = H.SEMESTRE" + "   AND H.DISCIPLINA = :codDisciplina"
                + "   AND H.TURMA = :codTurma" + "   AND H.ANO = :ano" + "   AND H.SEMESTRE = :periodo ";

        final Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);

        return repositorio.buscarSqlMap(consulta, params);

    }

}
