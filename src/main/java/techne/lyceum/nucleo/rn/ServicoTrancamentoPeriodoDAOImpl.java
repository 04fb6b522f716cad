package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Situacaofinanok;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.rn.dao.ServicoTrancamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_trancamento;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Trancamento de período service. It validates a trancamento against curriculum limits,
 * enrollments, intercâmbio, prouni, ingresso and situation, and it locks, reopens or removes the
 * aluno's enrollments and pre-matrículas for the period. A per-thread message carries a message from
 * one validation step to the observation set in validarOperacao.
 */
@Service("servicoTrancamentoPeriodoDAO")
public class ServicoTrancamentoPeriodoDAOImpl extends ServicoTrancamentoDAOBase implements ServicoTrancamentoPeriodoDAO {

    private ServicoMatricula servicoMatricula;
    private ServicoPreMatricula servicoPreMatricula;
    private ServicoEvento servicoEvento;
    private final ThreadLocal<String> msgThread = new ThreadLocal<String>();

    @Autowired
    public void setServicoMatricula(ServicoMatricula servicoMatricula) {
        this.servicoMatricula = servicoMatricula;
    }

    @Autowired
    public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
        this.servicoPreMatricula = servicoPreMatricula;
    }

    @Autowired
    public void setServicoEvento(ServicoEvento servicoEvento) {
        this.servicoEvento = servicoEvento;
    }

    @Override
    protected void validarOperacao(Ly_trancamento entidadeVelha, Ly_trancamento entidadeNova, OperacaoDAO operacao){
        // Inserts and updates both run the full trancamento validation before the record is
        // written.
        if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)){
            //Valida o trancamento de acordo com suas regras de negocio.
            //Argumentos: aluno, ano, periodo e se possibilita trancamento intervalar.
            validarTrancamento(entidadeNova.getAluno(), entidadeNova.getAno_tranc(), entidadeNova.getSem_tranc(), false);
            // Coloca a mensagem de trancamento pro prouni na observacao do LyTrancamento
            if (msgThread.get() != null){
                entidadeNova.setObs(msgThread.get());
            }
        }
        if (operacao.equals(OperacaoDAO.REMOCAO)){
            //Método que verifica se o usuario possui permissão para a remoção
            DataMap transacao = verificaTransacaoTrancamento();
            if (transacao == null){
                // A null result means the user's profile lacks the removal transaction, so removal
                // is blocked.
                throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.usuario.sem.permissao.remocao"));
            }
        }
    }

    @Override
    public void validarTrancamento(String aluno, Short ano, Byte periodo, Boolean intervData){

        // Computed first because the first-period rule below needs to know about the prouni
        // scholarship before it runs.
        Boolean prouni = verificaProuniPeriodo(aluno, ano, periodo);

        //Se o aluno já possui intercambio no período de trancamento não efetuar.
        if (validIntercambio(aluno, ano, periodo)){
            throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.aluno.ja.possui.intercambio.periodo"));
        }

        // Método que verifica se o trancamento do primeiro semestre é permitido
        if(!verificaPermissaoTrancPrimeiroPeriodo(aluno, ano, periodo, prouni)){
            throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.trancamento.primeiro.periodo.invalido"));
        }

        //Método que verifica se o período de trancamento não é anterior ao período de ingresso do aluno
        if (!verificaPeriodoIngressoAnteriorAluno(aluno,ano,periodo)){
            throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.ano.e.periodo.inferior.ingresso.aluno"));
        }

        //Verifica se a situação do aluno administrativa permite trancamento
        if (!verificaSituacaoAluno(aluno)){
            throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.situacao.aluno.nao.permite.trancamento"));
        }

        //Método que verifica se não existem disciplinas em situacao diferente de dispensado
        if (existeMatricula(aluno, ano, periodo)){
            throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.existem.disciplinas.matriculadas.com.situacao.diferente.dispensado"));
        }

        //Método que verifica se já não é permitido mais trancamentos.
        if (!intervData && !verificaMaximoTrancamentos(aluno, ano, periodo)){
            throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.numero.maximo.trancamentos.permitidos.ja.realizados"));
        }
    }
    /**
     * Retorna a lista de trancamentos do aluno com os dados do período letivo
     *
     * @param aluno Aluno
     *
     * @return Lista de trancamentos do aluno
     */
    @Override
    public List<Ly_trancamento> listarTrancamentosPeriodo(String aluno){
        Validacoes.validarCampoObrigatorio(aluno, "Aluno");

        List<Ly_trancamento> listar = new ArrayList<Ly_trancamento>();

        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("aluno", aluno);

        //Consulta Busca todos os trancamentos do aluno
        String consultaSQL =
                " SELECT\tO.*, pl.per_ano, pl.per_periodo, "+
                "\t\t\tpl.ID_REDUZIDA AS id_reduzida, "+
                "\t\t\tpl.DESCRICAO AS descricaoPeriodo, "+
                "\t\t\tpl.DT_INICIO AS dataInicio, pl.DT_FIM AS dataTermino "+
                " FROM LY_TRANCAMENTO O INNER JOIN LY_PERIODO_LETIVO pl "+
                "\t\t\t\t\t\t\t\t\t\t\t\t\tON "+
                " \t\t\t\t\t\t\t\t\t\t\t\t\t\tO.ANO_TRANC = pl.ANO "+
                " \t\t\t\t\t\t\t\t\t\t\t\t\t\tAND O.SEM_TRANC = pl.PERIODO "+
                " Where O.ALUNO = :aluno ";

        // The extra columns (per_ano, per_periodo, id_reduzida, descricaoPeriodo, dataInicio,
        // dataTermino) are carried on each Ly_trancamento. verificaMaximoTrancamentos reads
        // per_ano and per_periodo from them. Because of the inner join, a trancamento with no
        // matching período letivo is left out of the list.
        listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_trancamento.class);

        return listar;
    }

    /**
     * Verifica se já existe trancamento do aluno no período
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true se existe trancamento no período
     *         false caso contrário
     */
    @Override
    public Boolean validTrancamentoPeriodo(String pAluno, Short pAnoTranc, Byte pSemTranc){

        Boolean valid = false;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAnoTranc);
        params.put("pSemTranc", pSemTranc);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT 1 existe ");
        consultaSQL.append(" FROM LY_TRANCAMENTO ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        consultaSQL.append("       AND ANO_TRANC = :pAnoTranc ");
        consultaSQL.append("       AND SEM_TRANC = :pSemTranc ");

        // "SELECT 1" yields a value only when a row exists. A null result means no trancamento in
        // that period.
        Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
        if (existe != null) {
            valid = true;
        }

        return valid;
    }

    /**
     * Verifica se a quantidade máxima de disciplinas trancadas foi excedida
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true se a quantidade de trancamentos permitidas não excedeu o limite
     *         false caso contrario
     */
    @Override
    public Boolean validTrancamentoDisciplinas(String pAluno, Short pAnoTranc, Byte pSemTranc){

        Boolean valid = true;
        Short  pMaxTranc ;
        Short  QtdDisciplinas ;
        DataMap dmTranc = null;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        dmTranc = buscarDadosAluno(pAluno);
        // The per-discipline limit comes from the curriculum joined to the aluno in
        // buscarDadosAluno.
        pMaxTranc = dmTranc.getShort("tranc_max_discip");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAnoTranc);
        params.put("pSemTranc", pSemTranc);
        params.put("pMaxTranc", pMaxTranc);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT count(DISCIPLINA) as DISC ");
        consultaSQL.append(" FROM LY_MATRICULA ");
        consultaSQL.append(" Where \tALUNO  = :pAluno ");
        consultaSQL.append(" \t\tand SIT_MATRICULA  = 'Trancado' ");
        // Restricts the count to disciplines the aluno is enrolled in for the given ano and
        // semestre. Trancado rows for other disciplines never count.
        consultaSQL.append(" \t\tand DISCIPLINA in ( ");
        consultaSQL.append(" \t\t\t\t\t\t\tSelect DISCIPLINA ");
        consultaSQL.append(" \t\t\t\t\t\t\tFrom LY_MATRICULA  ");
        consultaSQL.append(" \t\t\t\t\t\t\tWhere \tALUNO = :pAluno ");
        consultaSQL.append(" \t\t\t\t\t\t\t\t\tand ANO = :pAnoTranc ");
        consultaSQL.append(" \t\t\t\t\t\t\t\t\tand SEMESTRE = :pSemTranc ) ");
        // Counts Trancado rows per discipline and keeps only the disciplines that have already
        // reached tranc_max_discip. One row is read back. If any count above zero comes out, at
        // least one discipline of the period has hit the limit. Example: with tranc_max_discip =
        // 2, a discipline already trancada twice gives DISC = 2 and the result is false.
        consultaSQL.append(" group by DISCIPLINA Having Count(Disciplina) >= :pMaxTranc ");

        dmTranc =  getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params);
        QtdDisciplinas=null;

        if (!Validacoes.ehNullOuVazio(dmTranc)){
            QtdDisciplinas = dmTranc.getShort("DISC");
            if (!Validacoes.ehNullOuVazio(QtdDisciplinas) && QtdDisciplinas > 0){
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Verifica se a quantidade máxima de trancamentos foi excedida
     *
     * @param pAluno Aluno
     * @param pAno Ano
     * @param pPeriodo Período
     *
     * @return true se a quantidade de trancamentos permitidas não excedeu o limite
     *         false caso contrario
     */
    @Override
    @Transactional
    public Boolean verificaMaximoTrancamentos(String pAluno, Short pAno, Byte pPeriodo){
        Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
        Validacoes.validarCampoObrigatorio(pAno, "Ano");
        Validacoes.validarCampoObrigatorio(pPeriodo, "Periodo");
        Short iMaxTranc ;
        Short iMaxTrancCons;

        DataMap dmResult = new DataMap();

        dmResult = buscarDadosAluno(pAluno);

        iMaxTranc = dmResult.getShort("tranc_max");
        iMaxTrancCons = dmResult.getShort("tranc_cons_max");
        dmResult.getBoolean("excecao_trancamento");

        List<Ly_trancamento> lista = listarTrancamentosPeriodo(pAluno);

        // When both the total limit and the consecutive limit are zero or below, the curriculum
        // allows no trancamento, so the check fails before anything is counted.
        if ((iMaxTranc <= 0) && (iMaxTrancCons <= 0)){
            return false;
        }
        //Verifica se foi excedido o máximo de trancamentos permitidos, independente se sao consecutivos ou nao
        // The trancamento of pAno/pPeriodo itself is not counted, so an already saved one can
        // still be altered at the limit.
        int iQtdTranc = 0;
        for (Ly_trancamento t : lista) {
            if (!(pAno.equals(t.getAno_tranc()) && pPeriodo.equals(t.getSem_tranc()))) {
                iQtdTranc++;
            }
        }
        if (iQtdTranc >= iMaxTranc){
            return false;
        }

        int iTrancCons;
        Short iAnoBusca;
        Byte iPerBusca;
        //Procura trancamentos consecutivos

        iTrancCons = 0;
        iAnoBusca = pAno;
        iPerBusca = pPeriodo;

        Boolean continua = true;
        // Walks a chain of consecutive trancamentos. A record matches when its período letivo
        // (per_ano/per_periodo) equals the current search key. The key then moves to that record's
        // ANO_TRANC/SEM_TRANC and the counter goes up by one. Each match restarts the scan from
        // the first element of the list. The walk stops after a full pass finds no match. Example:
        // if three records link one to the next starting at (pAno, pPeriodo), iTrancCons ends at
        // 3.
        mainloop:
        while (continua){
            continua = false;

            for(Iterator iterator = lista.iterator(); iterator.hasNext();) {
                Ly_trancamento t = (Ly_trancamento) iterator.next();
                if ((iAnoBusca != null) && (iPerBusca != null)){
                    if ( (iAnoBusca.equals(t.getShort("per_ano"))) && (iPerBusca.equals(t.getByte("per_periodo"))) ){
                        //Se o trancamento foi encontrado, mudamos o período de busca para o próximo período e acrescentamos
                        //uma unidade a variável contadora
                        iAnoBusca = t.getShort("ANO_TRANC");//Busco o ano do trancamento
                        iPerBusca = t.getByte("SEM_TRANC");//Busco o período do trancamento
                        iTrancCons++;
                        continua = true;

                        continue mainloop;
                    }
                }
            }
        }

        //Ver q período será recuperado (necessário para todos os semestres possíveis)
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAno", pAno);
        params.put("pPeriodo", pPeriodo);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select per_ano, per_periodo ");
        consultaSQL.append(" from ly_periodo_letivo ");
        consultaSQL.append(" where ano = :pAno ");
        consultaSQL.append("   and periodo = :pPeriodo ");

        // The second walk starts from the per_ano/per_periodo of the período letivo whose
        // ano/periodo are pAno/pPeriodo. It adds to the same iTrancCons as the first walk, so the
        // final count is the sum of both chains.
        dmResult =  getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params);

        iAnoBusca = dmResult.getShort("per_ano");
        iPerBusca = dmResult.getByte("per_periodo");

        continua = true;

        mainloop2:
        while (continua){
            continua = false;

            for(Iterator iterator = lista.iterator(); iterator.hasNext();) {
                Ly_trancamento t = (Ly_trancamento) iterator.next();
                if ((iAnoBusca != null) && (iPerBusca != null)){
                    if ( (iAnoBusca.equals(t.getShort("PER_ANO"))) && (iPerBusca.equals(t.getByte("PER_PERIODO"))) ){
                        //Se o trancamento foi encontrado, mudamos o período de busca para o próximo período e acrescentamos
                        //uma unidade a variável contadora
                        iAnoBusca = t.getShort("ANO_TRANC");  // Ano do trancamento
                        iPerBusca = t.getByte("SEM_TRANC"); // Periodo do Trancamento
                        iTrancCons++;
                        continua = true;

                        continue mainloop2;
                    }
                }
            }
        }

        // Consecutive limit uses >=. With tranc_cons_max = 2, a combined count of 2 already
        // rejects, and a count of 1 passes.
        if (iTrancCons >= iMaxTrancCons){
            return false;
        }

        return true;
    }

    /**
     * Verifica se o aluno possui intercâmbio no período do trancamento
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true: Se o aluno possui intercâmbio no período
     *         false: caso contrário
     */
    @Override
    @Transactional
    public Boolean validIntercambio(String pAluno, Short pAnoTranc, Byte pSemTranc){

        Boolean valid = false;
        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAnoTranc);
        params.put("pSemTranc", pSemTranc);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT 1 existe ");
        consultaSQL.append(" FROM LY_INTERCAMBIO ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        consultaSQL.append("       AND ANO = :pAnoTranc ");
        consultaSQL.append("       AND PERIODO = :pSemTranc ");

        // "SELECT 1" yields a value only when a row exists. A null result means no intercâmbio in
        // that period.
        Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);
        if (existe != null) {
            valid = true;
        }

        return valid;
    }

    /**
     * Verifica se existe Pré Matrícula do aluno no período do trancamento
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true: Se existe Pré Matrícula do aluno no período do trancamento
     *         false: caso nao exista
     */
    @Override
    public Boolean existePreMatricula(String pAluno, Short pAnoTranc, Byte pSemTranc){

        Boolean valid = false;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT 1 existe ");
        consultaSQL.append(" FROM ly_pre_matricula ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        //Parametros Adicionais
        if (!Validacoes.ehNullOuVazio(pAnoTranc)){
            consultaSQL.append("     and ano = :pAnoTranc ");
            params.put("pAnoTranc", pAnoTranc);
        }

        if (!Validacoes.ehNullOuVazio(pSemTranc)){
            consultaSQL.append("     and semestre = :pSemTranc ");
            params.put("pSemTranc", pSemTranc);
        }
        Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);

        if (existe != null) {
            valid = true;
        }

        return valid;
    }

    /**
     * Verifica se existe matrícula do aluno no periodo do trancamento, desconsiderando as situacoes
     *   Matriculado, Dispensado, Trancado e Cancelado
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true: Se existe matrícula do aluno no periodo do trancamento
     *         false: caso contrário
     */
    @Override
    @Transactional
    public Boolean existeMatricula(String pAluno, Short pAnoTranc, Byte pSemTranc){
        Boolean valid = false;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT 1 existe ");
        consultaSQL.append(" FROM LY_MATRICULA ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        //Parametros Adicionais
        if (!Validacoes.ehNullOuVazio(pAnoTranc)){
            consultaSQL.append("     and ano = :pAnoTranc ");
            params.put("pAnoTranc", pAnoTranc);
        }

        if (!Validacoes.ehNullOuVazio(pSemTranc)){
            consultaSQL.append("     and semestre = :pSemTranc ");
            params.put("pSemTranc", pSemTranc);
        }
        // Ignora as situacoes Matriculado, Dispensado, Trancado e Cancelado
        consultaSQL.append(" \t   and sit_matricula not in ('Matriculado', 'Dispensado', 'Trancado', 'Cancelado') ");

        Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);

        if (existe != null) {
            valid = true;
        }

        return valid;
    }

    /**
     * Verifica se existe matrícula do aluno no periodo do trancamento com situacao MATRICULADO
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pPerTranc Período do Trancamento
     *
     * @return true: Se existe matrícula do aluno no periodo do trancamento
     *         false: caso contrário
     */
    @Override
    public Boolean existeDisciplinaMatriculada(String pAluno, Short pAnoTranc, Byte pPerTranc){
        Boolean valid = false;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pPerTranc, "Período Trancamento");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAnoTranc);
        params.put("pPerTranc", pPerTranc);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT 1 FROM LY_MATRICULA ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        consultaSQL.append("     and ano = :pAnoTranc ");
        consultaSQL.append("     and semestre = :pPerTranc ");
        consultaSQL.append("     and sit_matricula in ('Matriculado') ");
        Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);

        if (existe != null) {
            valid = true;
        }

        return valid;
    }

    /**
     * Verifica se nenhuma disciplina do periodo do trancamento foi finalizada. A menos que o aluno tenha prouni
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pPerTranc Período do Trancamento
     *
     * @return true se foi finalizada alguma disciplina
     *         false se não foi finalizada alguma disciplina
     */
    @Override
    public Boolean existeDisciplinaFinalizada(String pAluno, Short pAnoTranc, Byte pPerTranc){
        Boolean valid = false;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pPerTranc, "Período Trancamento");

        // Students with prouni in the period always get false. For everyone else, any matrícula
        // row in the period, whatever its situation, makes the result true.
        if (!verificaProuniPeriodo(pAluno, pAnoTranc, pPerTranc)) {
            //Se o cara nao tem prouni e ja tem disciplina matriculada com conceito
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pAluno", pAluno);
            params.put("pAnoTranc", pAnoTranc);
            params.put("pPerTranc", pPerTranc);

            StringBuilder consultaSQL = new StringBuilder();
            consultaSQL.append(" SELECT 1 FROM LY_MATRICULA ");
            consultaSQL.append(" WHERE aluno = :pAluno ");
            consultaSQL.append("     and ano = :pAnoTranc ");
            consultaSQL.append("     and semestre = :pPerTranc ");
            Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);

            if (existe != null) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Verifica se tem disiciplina cursada pelo aluno no Historico e desculpado deste perído
     * letivo
     * Nota: o trancamento pode se dar em um período ao mesmo tempo em que houve a desculpa
     * de uma disciplinas durante a desculpa do trancamento
     *
     * Entradas: aluno, ano e periodo de trancamento
     *
     * Saidas: true ou false sobre ter disciplinas do periodo no historico
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     */
    @Override
    public Boolean validHistMatr(String pAluno, Short pAnoTranc, Byte pSemTranc){

        Boolean valid = false;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        //Se ele tem matéria cursada no histórico e desculpada no período de trancamento, mas não existe matrícula que o impeça
        //de fazer o trancamento refletindo a situação dele na matricula_sit

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAnoTranc);
        params.put("pSemTranc", pSemTranc);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT 1 existe ");
        consultaSQL.append(" FROM LY_HISTMATRICULA ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        consultaSQL.append(" \t   and ano = :pAnoTranc ");
        consultaSQL.append(" \t   and semestre = :pSemTranc ");
        // Any history situation other than "Dispensado" counts as a discipline taken in the
        // period.
        consultaSQL.append(" \t   and situacao_hist <> 'Dispensado' ");
        Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL.toString(), params);

        if (existe != null) {
            valid = true;
        }

        return valid;
    }

    /**
     * Verifica se Matrícula a ser trancada está desculpada e o período de trancamento está de acordo com período
     *   de fechamento da turma.
     *
     * @param pAluno Aluno
     * @param pDisciplina Disciplina
     * @param pTurma Turma
     * @param pAno Ano
     * @param pSem Semestre
     * @param pDtTranc Data do Trancamento
     * @param pDtTrancFim Data limite Periodo de Trancamento Intervalar Sem Data (Dt PERIODO LETIVO)
     *
     * @return true:  se Matrícula a ser trancada está desculpada e o período de trancamento de acordo com período
     *                  de fechamento da turma.
     *         false: caso contrário
     *
     */
    @Override
    public Boolean validTrancMatrDiscipTurma(String pAluno, String pDisciplina, String pTurma, Short pAno, Byte pSem, Date pDtTranc, Date pDtTrancFim){
        Validacoes.validarCampoObrigatorio(pAluno, "Aluno");
        Validacoes.validarCampoObrigatorio(pDisciplina, "Disciplina");
        Validacoes.validarCampoObrigatorio(pTurma, "Turma");
        Validacoes.validarCampoObrigatorio(pAno, "Ano");
        Validacoes.validarCampoObrigatorio(pSem, "Periodo");
        Validacoes.validarCampoObrigatorio(pDtTranc, "DtTranc");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pDisciplina", pDisciplina);
        params.put("pTurma", pTurma);
        params.put("pAno", pAno);
        params.put("pSem", pSem);

        //Verificar se o período de trancamento está de acordo com o período de fechamento da turma:

        // Buscando a Data Inicial e Final da Turma
        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT DT_INICIO, DT_FIM ");
        consultaSQL.append(" from LY_TURMA ");
        consultaSQL.append(" WHERE disciplina = :pDisciplina ");
        consultaSQL.append("       AND turma = :pTurma ");
        consultaSQL.append("       AND ano = :pAno ");
        consultaSQL.append("       AND semestre = :pSem ");

        DataMap dmTurma = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params);

        Date dtDT_INICIO = null;
        Date dtDT_FIM = null;

        // A missing turma row, or a turma without both dates, also returns false.
        if (dmTurma != null && !dmTurma.isEmpty()){
            dtDT_INICIO = dmTurma.getDate("DT_INICIO");
            dtDT_FIM = dmTurma.getDate("DT_FIM");
            if ( !Validacoes.ehNullOuVazio(dtDT_INICIO) && !Validacoes.ehNullOuVazio(dtDT_FIM) ){
                // Refuses when the trancamento date is later than both the turma start and end
                // dates.
                if (pDtTranc.compareTo(dtDT_FIM) > 0 && pDtTranc.compareTo(dtDT_INICIO) > 0 ){
                    return false;
                }
                if (pDtTrancFim != null){
                    // The end date is checked only when given. It refuses when that date is
                    // earlier than both turma dates.
                    if (pDtTrancFim.compareTo(dtDT_FIM) < 0 && pDtTrancFim.compareTo(dtDT_INICIO) < 0 ){
                        return false;
                    }
                }
            }else{
                return false;
            }
        }else{
            return false;
        }

        return true;
    }

    /**
     * Verifica se é permitido trancar disciplinas que fazem parte de exceções do currículo
     *
     * @param pCurso Curso
     * @param pTurno Turno
     * @param pCurriculo Currículo
     *
     * @return true:  se é permitido
     *         false: caso contrário
     */
    @Override
    @Transactional
    public Boolean verificaExcecaoTrancamento(String pCurso, String pTurno, String pCurriculo){
        Boolean valid = false;
        DataMap dmCurric = null;
        //Buscando o campo excecao_trancamento do currículo que pertence o aluno
        Validacoes.validarCampoObrigatorio(pCurso, "curso");
        Validacoes.validarCampoObrigatorio(pTurno, "turno");
        Validacoes.validarCampoObrigatorio(pCurriculo, "curriculo");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pCurso", pCurso);
        params.put("pTurno", pTurno);
        params.put("pCurriculo", pCurriculo);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" Select excecao_trancamento ");
        consultaSQL.append(" from ly_curriculo ");
        consultaSQL.append(" WHERE curso = :pCurso ");
        consultaSQL.append("       AND turno = :pTurno ");
        consultaSQL.append("       AND curriculo = :pCurriculo ");

        dmCurric = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params);

        String excecao_trancamento = null;

        if (dmCurric != null && !dmCurric.isEmpty()){
            excecao_trancamento = dmCurric.getString("excecao_trancamento");
            // Only the exact value "S" allows it. A null, empty or any other value gives false.
            if (!Validacoes.ehNullOuVazio(excecao_trancamento) && excecao_trancamento.equals("S") ){
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Verifica se o trancamento do primeiro periodo do curriculo é permitido
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true: Se o trancamento do primeiro periodo do curriculo é permitido
     *         false: Se o trancamento do primeiro periodo do curriculo é não permitido
     */
    @Override
    @Transactional
    public Boolean verificaPermissaoTrancPrimeiroPeriodo(String pAluno, Short pAnoTranc, Byte pSemTranc, boolean bProuni){
        Boolean valid = false;

        DataMap dmAluno = null;

        // Cleared on every call. It is set again only when the trancamento falls in the ingresso
        // period of a prouni student. validarOperacao reads it right after validarTrancamento, so
        // this method has to run inside that same validation for the observation to match the
        // record being saved.
        msgThread.remove(); // mensagem

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        //Verifica em qual curso, turno e curriculo que o aluno pertence
        //carregar informacoes do aluno
        Map<String, Object> paramsAluno = new HashMap<String, Object>();
        paramsAluno.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT CURSO, TURNO, CURRICULO, ANO_INGRESSO, SEM_INGRESSO ");
        consultaSQL.append(" From LY_ALUNO ");
        consultaSQL.append(" WHERE aluno = :pAluno ");

        dmAluno = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), paramsAluno);

        String sCurso = null;
        String sTurno = null;
        String sCurriculo = null;
        Short  iAnoIngresso = null;
        Byte iSemIngresso = null;

        if (dmAluno != null && !dmAluno.isEmpty()){
            sCurso =  dmAluno.getString("CURSO");
            sTurno =  dmAluno.getString("TURNO");
            sCurriculo =  dmAluno.getString("CURRICULO");
            iAnoIngresso = dmAluno.getShort("ANO_INGRESSO");
            iSemIngresso = dmAluno.getByte("SEM_INGRESSO");

            // If the aluno's curso, turno or curriculo is missing, valid stays false and the
            // trancamento is refused.
            if (!Validacoes.ehNullOuVazio(sCurso) && !Validacoes.ehNullOuVazio(sTurno) && !Validacoes.ehNullOuVazio(sCurriculo)){
                // The first-period rule applies only when the trancamento ano and semestre equal
                // the aluno's ingresso. Any other period is accepted at the else branch below.
                if (iAnoIngresso.equals(pAnoTranc) && iSemIngresso.equals(pSemTranc)){
                    // A prouni student may lock the ingresso period without checking the
                    // curriculum flag. The message set here ends up in the trancamento
                    // observation.
                    if (bProuni){
                        //Verifica se ele foi bolsista refente ao primeiro periodo do trancamento
                        msgThread.set(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.aluno.possui.bolsa.prouni"));
                        valid = true;
                    }else{
                        //Verifica se trancamento do primeiro semestre é permitido
                        //Buscando o campo TRANCA_PRIMEIRO_PERIODO do currículo que pertence o aluno
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("sCurso", sCurso);
                        params.put("sTurno", sTurno);
                        params.put("sCurriculo", sCurriculo);

                        StringBuilder consultaSQL1 = new StringBuilder();
                        consultaSQL1.append(" SELECT TRANCA_PRIMEIRO_PERIODO ");
                        consultaSQL1.append(" FROM LY_CURRICULO ");
                        consultaSQL1.append(" Where curso = :sCurso ");
                        consultaSQL1.append(" \t\tand turno = :sTurno ");
                        consultaSQL1.append(" \t\tand curriculo = :sCurriculo ");

                        Character existe = (Character)getRepositorio().buscaPrimeiroCampoSql(consultaSQL1.toString(), params);

                        //Somente com o flag TRANCA_PRIMEIRO_PERIODO = S é permitido fazer o trancamento do primeiro periodo
                        valid = (existe != null && existe == 'S') ? true : false;
                    }
                }else{
                    valid = true;
                }
            }
        }

        return valid;
    }

    /**
     * Verifica se o período de trancamento não é anterior ao período de ingresso do aluno
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano de Trancamento
     * @param pSemTranc Semestre do Trancamento
     *
     * @return true: Se o período de trancamento não é anterior ao período de ingresso do aluno
     *         false: Se o período de trancamento é anterior ao período de ingresso do aluno
     */
    @Override
    @Transactional
    public Boolean verificaPeriodoIngressoAnteriorAluno(String pAluno, Short pAnoTranc, Byte pSemTranc){

        Boolean valid = false;
        DataMap dmAluno = null;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        //carregar informacoes do aluno
        Map<String, Object> paramsAluno = new HashMap<String, Object>();
        paramsAluno.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT ANO_INGRESSO, SEM_INGRESSO ");
        consultaSQL.append(" From LY_ALUNO ");
        consultaSQL.append(" WHERE aluno = :pAluno ");

        dmAluno =  getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), paramsAluno);

        Short iAnoIngresso = null;
        Byte iSemIngresso = null;

        if (dmAluno != null && !dmAluno.isEmpty()){
            iAnoIngresso = dmAluno.getShort("ANO_INGRESSO");
            iSemIngresso = dmAluno.getByte("SEM_INGRESSO");

            // Compares (ano, semestre) in order. A later ingresso year rejects. In the same year
            // the ingresso semester must not exceed the trancamento semester. Example: ingresso
            // (A, 2) with trancamento (A, 1) gives false, while (A+1, 1) gives true.
            if ( (iAnoIngresso.compareTo(pAnoTranc) <= 0) ){
                if (iAnoIngresso.compareTo(pAnoTranc) == 0){
                    if (iSemIngresso.compareTo(pSemTranc) <= 0){
                        valid = true;
                    }else{
                        valid = false;
                    }
                }else{
                    valid = true;
                }
            }else{
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Verifica se a situação do aluno administrativa permite trancamento
     *
     * @param pAluno Aluno
     *
     * @return true: Se a situação do aluno administrativa permite trancamento
     *         false: Se a situação do aluno administrativa não permite trancamento
     */
    @Override
    @Transactional
    public Boolean verificaSituacaoAluno(String pAluno){

        Boolean valid = false;
        DataMap dmAluno = null;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");

        //carregando as informacoes do aluno
        Map<String, Object> paramsAluno = new HashMap<String, Object>();
        paramsAluno.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT sit_aluno ");
        consultaSQL.append(" From LY_ALUNO ");
        consultaSQL.append(" WHERE aluno = :pAluno ");

        dmAluno = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), paramsAluno);

        String sSituacao = null;

        if (dmAluno != null && !dmAluno.isEmpty()){
            sSituacao = dmAluno.getString("sit_aluno");
            // Only the exact situation "Ativo" allows trancamento. An aluno not found in LY_ALUNO
            // also gives false.
            if (sSituacao.equals("Ativo")){
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Verifica a situação financeira do aluno
     *
     * @param pAluno Aluno
     *
     * @return true: se a situação financeira do aluno está regular
     *         false: caso contrário
     */
    @Override
    public Boolean verificaSituacaoFinanceiraAluno(String pAluno){
        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        // The stored procedure fills its output back into the same Params object, and that output
        // is read from it after execute.
        Situacaofinanok.Params sitFinanOk = situacaoFinanOK(pAluno);
        if (Formatador.formataBoolean(sitFinanOk.getP_sitfinanok())){
            return true;
        }else{
            return false;
        }
    }

    private Situacaofinanok.Params situacaoFinanOK(String codAluno){
        Situacaofinanok.Params procpars = new Situacaofinanok.Params();
        procpars.setP_aluno(codAluno);
        procpars.setPverificasoprimparcprematr("N");
        Situacaofinanok.execute(getRepositorio(), procpars);
        return procpars;
    }

    /**
     * Verifica se o aluno possui bolsa prouni no período do trancamento
     *
     * @param pAluno Aluno
     * @param pAnoTranc Ano
     * @param pSemTranc Semestre
     *
     * @return true: se possui bolsa prouni no período
     *         false: se não possui bolsa prouni no período
     */
    @Override
    @Transactional
    public Boolean verificaProuniPeriodo(String pAluno, Short pAnoTranc, Byte pSemTranc){
        Boolean valid = false;
        DataMap dmPeriodoLetivo = null;

        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pSemTranc, "Período Trancamento");

        //carregando as datas do periodo letivo
        Map<String, Object> paramsPeriodoLetivo = new HashMap<String, Object>();
        paramsPeriodoLetivo.put("pAnoTranc", pAnoTranc);
        paramsPeriodoLetivo.put("pSemTranc", pSemTranc);

        StringBuilder consultaSQL = new StringBuilder();
        // Convert style 20 renders the date as yyyy-mm-dd hh:mi:ss. Characters 1 to 4 are the year
        // and characters 6 and 7 are the month, each cast to int.
        consultaSQL.append(" SELECT cast(substring(convert(varchar,dt_inicio,20),6,2) as int) as mesini, ");
        consultaSQL.append(" \t\tcast(substring(convert(varchar,dt_inicio,20),1,4) as int) as anoini, ");
        consultaSQL.append(" \t\tcast(substring(convert(varchar,dt_fim,20),6,2)as int) as mesfim, ");
        consultaSQL.append(" \t\tcast(substring(convert(varchar,dt_fim,20),1,4) as int) as anofim ");
        consultaSQL.append(" From ly_periodo_letivo ");
        consultaSQL.append(" WHERE ano = :pAnoTranc ");
        consultaSQL.append(" \t   and periodo = :pSemTranc ");

        dmPeriodoLetivo = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), paramsPeriodoLetivo);

        String sMesIni = null;
        String sAnoIni = null;
        String sMesFim = null;
        String sAnoFim = null;

        // With no período letivo row for ano/periodo, no bolsa lookup happens and the method
        // returns false.
        if (dmPeriodoLetivo != null && !dmPeriodoLetivo.isEmpty()){
            sMesIni = dmPeriodoLetivo.getString("mesini");
            sAnoIni = dmPeriodoLetivo.getString("anoini");
            sMesFim = dmPeriodoLetivo.getString("mesfim");
            sAnoFim = dmPeriodoLetivo.getString("anofim");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sMesIni", sMesIni);
            params.put("sAnoIni", sAnoIni);
            params.put("sMesFim", sMesFim);
            params.put("sAnoFim", sAnoFim);
            params.put("pAluno", pAluno);

            StringBuilder consultaSQL1 = new StringBuilder();
            consultaSQL1.append(" SELECT 1 existe ");
            consultaSQL1.append(" FROM ly_bolsa b inner join ly_tipo_bolsa t ");
            consultaSQL1.append(" \t\t\t\t\t\t\t\t\t\t  on ");
            consultaSQL1.append(" \t\t\t\t\t\t\t\t\t\t  \tb.tipo_bolsa = T.tipo_bolsa ");
            // A prouni bolsa counts only when its start and end years equal those of the período
            // letivo and its months fall inside the período's month range. The start month must be
            // on or after the período's start month, and the end month on or before the período's
            // end month.
            consultaSQL1.append(" Where :sMesIni <= mesini ");
            consultaSQL1.append(" \t\tand :sAnoIni = anoini ");
            consultaSQL1.append(" \t\tand :sMesFim >= mesfim ");
            consultaSQL1.append(" \t\tand :sAnoFim = anofim ");
            consultaSQL1.append(" \t\tand aluno = :pAluno ");
            consultaSQL1.append(" \t\tand t.prouni='S' ");

            Integer existe = (Integer)getRepositorio().buscaPrimeiroCampoSql(consultaSQL1.toString(), params);

            if (existe != null) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Atualiza as matrículas  que estiverem num período de trancamento logo após a inserção de um trancamento intervalar
     * sem data.
     */
    @Override
    @Transactional
    public void atualizaSituacaoMatriculaTranc(String pAluno, Short pAnoTranc, Byte pPerTranc, Date pDtTranc, Boolean excluir){
        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAnoTranc, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pPerTranc, "Período Trancamento");
        // Default used when the curriculum gives no tranc_interv_data value.
        String interv = "N";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAnoTranc);
        params.put("pPerTranc", pPerTranc);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT * FROM LY_MATRICULA ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        consultaSQL.append("     and ano = :pAnoTranc ");
        consultaSQL.append("     and semestre = :pPerTranc ");
        consultaSQL.append("     and sit_matricula = 'Matriculado' ");

        List<Ly_matricula> lista = getRepositorio().buscarSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);

        for(Ly_matricula m : lista){
            // With excluir true, each Matriculado enrollment is removed through servicoMatricula
            // instead of being locked.
            if (excluir){
                servicoMatricula.matriculaExclusao(pAluno, pAnoTranc, pPerTranc, m.getDisciplina(), m.getTurma(), false, true, true, true);
            } else{
                DataMap dados = buscarDadosAluno(pAluno);
                Map<String, Object> params1 = new HashMap<String, Object>();
                params1.put("pCurso", dados.getString("curso"));
                params1.put("pTurno", dados.getString("turno"));
                params1.put("pCurriculo", dados.getString("curriculo"));

                consultaSQL = new StringBuilder();
                consultaSQL.append(" select tranc_interv_data from ly_curriculo ");
                consultaSQL.append("  where curso = :pCurso ");
                consultaSQL.append("    and turno = :pTurno ");
                consultaSQL.append("    and curriculo = :pCurriculo ");

                DataMap ResultInterv = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params1);
                // A missing curriculum row or a null flag leaves "N", which locks every
                // enrollment.
                if (ResultInterv != null){
                    interv = ResultInterv.getString("tranc_interv_data");
                    if (interv == null){
                        interv = "N";
                    }
                }

                Boolean valida = validTrancMatrDiscipTurma(pAluno, m.getDisciplina(), m.getTurma(), pAnoTranc, pPerTranc, pDtTranc, null);
                // When the curriculum flag tranc_interv_data is "N", every Matriculado enrollment
                // of the period is set to Trancado. Otherwise only those whose turma dates pass
                // validTrancMatrDiscipTurma change. Enrollments that fail stay as they are.
                if (interv.equals("N") || valida){
                    Ly_matricula nova = new Ly_matricula();
                    // A copy is made so alterarSituacaoMatricula receives both the new state and
                    // the untouched original row.
                    nova.putAll(m);
                    nova.setSit_matricula("Trancado");
                    // The last-change date is the trancamento date, not the current time.
                    nova.setDt_ultalt(pDtTranc);
                    servicoMatricula.alterarSituacaoMatricula(nova, m);
                }
            }
        }
    }

    /**
     * Procedimento que busca todos os dados necessários do aluno para a remoção
     *
     * @param aluno Aluno
     *
     * @return Dados do Aluno
     */
    @Override
    @Transactional
    public DataMap buscarDadosAluno(String aluno){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aluno", aluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select c.curso, c.turno, c.curriculo, tranc_max, ");
        consultaSQL.append("        tranc_cons_max, tranc_max_discip, excecao_trancamento ");
        consultaSQL.append(" from ly_curriculo c, ly_aluno a ");
        consultaSQL.append(" where c.curriculo = a.curriculo ");
        consultaSQL.append("   and c.curso = a.curso ");
        consultaSQL.append("   and c.turno = a.turno ");
        consultaSQL.append("   and a.aluno = :aluno ");

        DataMap result = getRepositorio().buscaResultadoUnicoSql(consultaSQL.toString(), params);
        // An empty DataMap is returned instead of null because callers read fields from the result
        // directly, without a null check.
        if (result == null) {
            result = new DataMap();
        }

        return result;
    }

    /**
     * Metodo que procura a transacao para ver se o usuario possui permissao para a remocao ou nao
     *
     */
    @Override
    @Transactional
    public DataMap verificaTransacaoTrancamento(){
        String usuario = null;

        // Without a request principal the user stays null. The lookup is still run with that null
        // value.
        HadesPrincipal p = ((HadesPrincipal)Globals.getRequestPrincipal());
        if (p != null){
            usuario = p.getUsuario();
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("usuario", usuario);
        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select * ");
        consultaSQL.append(" from hd_padtrans t inner join HD_PADUSUARIO u ");
        consultaSQL.append("      on u.PADACES = t.PADACES ");
        consultaSQL.append("   where u.USUARIO = :usuario ");
        // The transaction name must match the TRANS value exactly, including accents and case.
        consultaSQL.append("     and TRANS = 'Remoção Trancamento' ");

        // A non-null row means the user's access profile holds the transaction. A null result is
        // read by callers as lacking permission.
        DataMap resultado = (DataMap)getRepositorio().buscarResultadoUnicoSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);

        return resultado;
    }

    /**
     * Metodo que procura a transacao para ver se o usuario possui permissao para incluir trancamento fora do periodo
     *
     */
    @Transactional
    private DataMap verificaTransacaoInclusao(){
        String usuario = null;

        HadesPrincipal p = ((HadesPrincipal)Globals.getRequestPrincipal());
        if (p != null){
            usuario = p.getUsuario();
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("usuario", usuario);
        //Verifica se possui alguma permissao
        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select * ");
        consultaSQL.append(" from hd_padtrans t inner join HD_PADUSUARIO u ");
        consultaSQL.append("      on u.PADACES = t.PADACES ");
        consultaSQL.append("   where u.USUARIO = :usuario ");
        // The transaction name must match the TRANS value exactly, including accents and case.
        consultaSQL.append("     and TRANS = 'Inclusão de trancamento fora do período' ");

        DataMap resultado = (DataMap)getRepositorio().buscarResultadoUnicoSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);

        return resultado;
    }

    /**
     * Metodo que validará o evento para ver se a data de inclusão de um trancamento está dentro dele ou nao
     */
    @Override
    @Transactional
    public Boolean verificaEventoInclusao(String aluno, Short ano, Byte periodo, String dt_tranc){
        DataMap dadosAluno = buscarDadosAluno(aluno);
        String curso = dadosAluno.getString("curso");
        DataMap evento = new DataMap();
        //Verifica se existe evento
        evento = servicoEvento.verificaExisteEvento(TipoEvento.Evento5, curso, ano, periodo, TipoFiltro.SemFiltro, null, dt_tranc, null, null, null);
        // The event exists, but the inclusion date falls outside it. Going ahead requires the
        // "Inclusão de trancamento fora do período" permission looked up in verificaTransacaoInclusao. Without it
        // an exception is thrown. With it the method returns false, meaning the event has closed
        // but access is granted. True means there is no event or the date falls inside it.
        if (evento != null && evento.getBoolean("existeEvento") && !(evento.getBoolean("validaEvento"))){
            DataMap transacao = verificaTransacaoInclusao();
            if (transacao == null){
                throw new LyceumException(MensagemLyceum.get("ServicoTrancamentoPeriodoDAO.periodo.trancamento.encerrado"));
            }
            // se o usuario possuir uma transacao valida então o acesso sera liberado
            return false;
        }
        return true;
    }

    /**
     * Metodo que remove as pré-matrículas do aluno no ano/período informado
     */
    @Override
    @Transactional
    public Boolean removerPreMatriculasFormados(String pAluno, Short pAno, Byte pPeriodo){
        // Any exception, including a failed required-field check, is turned into false instead of
        // propagating. Callers must look at the return value to notice a failure.
        try{
            Validacoes.validarCampoObrigatorio(pAluno, "aluno");
            Validacoes.validarCampoObrigatorio(pAno, "Ano");
            Validacoes.validarCampoObrigatorio(pPeriodo, "Período");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pAluno", pAluno);
            params.put("pAno", pAno);
            params.put("pPeriodo", pPeriodo);

            StringBuilder consultaSQL = new StringBuilder();
            consultaSQL.append(" select * ");
            consultaSQL.append(" from ly_pre_matricula p ");
            consultaSQL.append(" where p.aluno = :pAluno ");
            consultaSQL.append("   and p.ano = :pAno ");
            consultaSQL.append("   and p.semestre = :pPeriodo ");

            List<Ly_pre_matricula> lista = getRepositorio().buscarSQLDTO(consultaSQL.toString(), params, Ly_pre_matricula.class);

            // Each pre-matrícula of the given ano and semestre is removed one at a time through
            // servicoPreMatricula.
            for(Ly_pre_matricula p : lista){
                servicoPreMatricula.preMatriculaExclusao(p);
            }
        }catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Verifica o Provão (ENADE) para permitir a remoção
     * comparece == 'S' (Aluno Compareceu ao Provão) ou dispensado == 'S' (Aluno foi dispensado)
     */
    @Override
    @Transactional
    public Boolean temEnade(String pAluno){
        Boolean retorno = null;
        try{
            Validacoes.validarCampoObrigatorio(pAluno, "aluno");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pAluno", pAluno);

            StringBuilder consultaSQL = new StringBuilder();
            consultaSQL.append(" SELECT M.COMPARECEU compareceu, M.DISPENSADO dispensado FROM LY_MATRICULA_PROVAO M, LY_ALUNO A ");
            consultaSQL.append(" WHERE M.ALUNO = A.ALUNO AND M.CURSO = A.CURSO ");
            consultaSQL.append(" AND M.ALUNO = :pAluno ");
            consultaSQL.append("   AND (M.COMPARECEU = 'N' OR M.COMPARECEU IS NULL) AND (M.DISPENSADO = 'N' OR M.DISPENSADO IS NULL) ");

            List<DataMap> resultado = new ArrayList<DataMap>();
            resultado = getRepositorio().buscarSqlMap(consultaSQL.toString(), params);

            if (!(Validacoes.ehNullOuVazio(resultado))){
                for (DataMap dm : resultado){
                    // The query keeps only rows where neither column is 'S'. So any row returned
                    // ends as false, either through the else branch or, for a null column, through
                    // the catch below. Only an empty result returns true.
                    if (dm.getString("compareceu").equals("S")  || dm.getString("dispensado").equals("S")) {
                        retorno = true;
                    }else{
                        retorno = false;
                    }
                }
            }else{
                // No pending ENADE row means removal is allowed.
                return true;
            }
        }catch (Exception e) {
            return false;
        }
        return retorno;
    }

    /**
     * Método que atualiza a situação das matrículas trancadas para matriculadas.
     */
    @Override
    @Transactional
    public void reabrirMatriculasTrancadasParaRemocao(String pAluno, Short pAno, Byte pPeriodo){
        Validacoes.validarCampoObrigatorio(pAluno, "aluno");
        Validacoes.validarCampoObrigatorio(pAno, "Ano Trancamento");
        Validacoes.validarCampoObrigatorio(pPeriodo, "Período Trancamento");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pAluno", pAluno);
        params.put("pAnoTranc", pAno);
        params.put("pSemTranc", pPeriodo);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT * ");
        consultaSQL.append(" FROM LY_MATRICULA ");
        consultaSQL.append(" WHERE aluno = :pAluno ");
        consultaSQL.append("     and ano = :pAnoTranc ");
        consultaSQL.append("     and semestre = :pSemTranc ");
        consultaSQL.append("     and sit_matricula = 'Trancado' ");

        List<Ly_matricula> lista = getRepositorio().buscarSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);

        // If there is no Trancado enrollment in the period, the removal stops here with an
        // exception and nothing is updated.
        if (Validacoes.ehNullOuVazio(lista)){
            throw new LyceumException(MensagemLyceum.get("Remoção não realizada! Não existe matrícula no ano/período pesquisado para ter o trancamento removido."));
        } else{
            for(Ly_matricula m : lista){
                Ly_matricula novo = new Ly_matricula();
                novo.putAll(m);
                novo.setSit_matricula("Matriculado");
                // On reopening, the last-change date is the current time.
                novo.setDt_ultalt(new Date());
                servicoMatricula.matriculaUpdate(novo, m);
            }
        }
    }

}
