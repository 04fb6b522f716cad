/*
 * Implements the promissory-note service. It blocks a second note for the same charge on insert,
 * lists the fixed situations, issuers, cancellation reasons and notes, and moves a note through
 * its stages. Each stage method checks the key, stamps today's date (no time part, from
 * ServicoData) on one date column and hands an old/new pair to the inherited alterar. A note's
 * situation is not read from a column. It is derived from which stage dates and which cancellation
 * date are set, once in SQL by listarNotasPromissoriasPorSituacao and once in Java by
 * obterSituacaoDaNotaPromissoria, so both rule sets must change together.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoNotaPromissoriaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;
import techne.lyceum.util.Validacoes;

@Service("ServicoNotaPromissoriaDAO")
public class ServicoNotaPromissoriaDAOImpl extends ServicoNotaPromissoriaDAOBase implements ServicoNotaPromissoriaDAO {

	/**
	 * Supplies the current date without time, so every stage stamp and the due-date comparison in
	 * devolverNotaPromissoria work by whole days.
	 */
	@Autowired
	private ServicoData servicoData;

	/**
	 * Checks only inserts, rejecting a new note whose charge already has one, so each charge holds
	 * at most one note through this path; updates and removals pass unchecked.
	 */
	@Override
	protected void validarOperacao(Ly_nota_promissoria entidadeVelha, Ly_nota_promissoria entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) && existeNota(entidadeNova.getCobranca())) {
			throw new LyceumException("Nota promissória já cadastrada para cobrança " + entidadeNova.getCobranca() + ".");
		}
	}

	/**
	 * Requires a charge code, then asks the repository whether any row carries it; SELECT 1
	 * fetches no columns because only existence matters.
	 */
	public boolean existeNota(Long cobranca) {

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");

		String sql = " SELECT 1" + " FROM Ly_nota_promissoria" + " WHERE cobranca = :cobranca ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);

		return getRepositorio().existeRegistroSql(sql, params);

	}

    /**
     * Builds a fresh list of the eight situations in alphabetical order, each with the same text
     * under situacao and descricao. These strings must match, accents included, the names tested
     * in listarNotasPromissoriasPorSituacao and returned by obterSituacaoDaNotaPromissoria, or a
     * chosen situation filters nothing.
     */
    @Override
    public List<DataMap> listarSituacoesNotasPromissorias()
    {
        List<DataMap> lista = new ArrayList<DataMap>();

        DataMap item01 = new DataMap();
        item01.put("situacao", "Cancelada");
        item01.put("descricao", "Cancelada");
        lista.add(item01);

        DataMap item02 = new DataMap();
        item02.put("situacao", "Custódia");
        item02.put("descricao", "Custódia");
        lista.add(item02);

        DataMap item03 = new DataMap();
        item03.put("situacao", "Devolvida");
        item03.put("descricao", "Devolvida");
        lista.add(item03);

        DataMap item04 = new DataMap();
        item04.put("situacao", "Jurídico");
        item04.put("descricao", "Jurídico");
        lista.add(item04);

        DataMap item05 = new DataMap();
        item05.put("situacao", "Paga");
        item05.put("descricao", "Paga");
        lista.add(item05);

        DataMap item06 = new DataMap();
        item06.put("situacao", "Protestada");
        item06.put("descricao", "Protestada");
        lista.add(item06);

        DataMap item07 = new DataMap();
        item07.put("situacao", "Recebida");
        item07.put("descricao", "Recebida");
        lista.add(item07);

        DataMap item08 = new DataMap();
        item08.put("situacao", "Renegociação");
        item08.put("descricao", "Renegociação");
        lista.add(item08);

        return lista;
    }

    @Override
    public List<DataMap> listarEmitentesNotasPromissorias()
    {
        // One map comes back per distinct issuer, and DISTINCT folds any null issuers into a
        // single row.
        String sql  = " SELECT DISTINCT EMITENTE" +
                      " FROM LY_NOTA_PROMISSORIA ";
        return getRepositorio().buscarSqlMap(sql);
    }

    @SuppressWarnings("deprecation")
    @Override
    public List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao( String situacao,
                                                                         String emitenteLike,
                                                                         Date dataVencimentoInicial,
                                                                         Date dataVencimentoFinal )
    {
        // The always-true WHERE 1 = 1 lets each optional filter below begin with AND, whatever
        // subset of filters is applied.
        String sql = " SELECT * FROM LY_NOTA_PROMISSORIA n" +
                     " WHERE 1 = 1 ";
        // Holds only the parameters of filters actually appended, so the SQL and the map stay in
        // step.
        Map<String, Object> params = new HashMap<String, Object>();


        // Situation names are matched case-insensitively, and a value matching none of the eight
        // adds no condition, so every note passes this step.
        if (!Validacoes.ehNullOuVazio(situacao)) {

            if (situacao.equalsIgnoreCase("Recebida")) {
                // Recebida requires only no custody date and no cancellation date, so other stage
                // dates do not exclude a note here.
                sql +=  "AND n.DATA_CUSTODIA is null AND n.DT_CANC is null ";
            }


            if (situacao.equalsIgnoreCase("Custódia")) {
                sql +=  "AND n.DATA_CUSTODIA is not null AND n.DATA_PAGAMENTO is null ";
                sql +=  "AND n.DATA_DEVOLUCAO is null AND n.DATA_ENVIO_PROTESTO is null ";
                sql +=  "AND n.DATA_RENEGOCIACAO is null AND n.DATA_JURIDICO is null ";
                sql +=  "AND n.DT_CANC is null ";
            }


            // Paga requires custody and payment dates with no cancellation; devolution, protest,
            // renegotiation and legal dates are ignored.
            if (situacao.equalsIgnoreCase("Paga")) {
                sql +=  "AND n.DATA_PAGAMENTO is not null AND n.DATA_CUSTODIA is not null ";
                sql +=  "AND n.DT_CANC is null ";
            }


            if (situacao.equalsIgnoreCase("Devolvida")) {
                sql +=  "AND n.DATA_CUSTODIA is not null AND n.DATA_PAGAMENTO is null ";
                sql +=  "AND n.DATA_DEVOLUCAO is not null AND n.DATA_ENVIO_PROTESTO is null ";
                sql +=  "AND n.DATA_RENEGOCIACAO is null AND n.DATA_JURIDICO is null ";
                sql +=  "AND n.DT_CANC is null ";
            }


            if (situacao.equalsIgnoreCase("Protestada")) {
                sql +=  "AND n.DATA_CUSTODIA is not null AND n.DATA_PAGAMENTO is null ";
                sql +=  "AND n.DATA_DEVOLUCAO is not null AND n.DATA_ENVIO_PROTESTO is not null ";
                sql +=  "AND n.DATA_RENEGOCIACAO is null AND n.DATA_JURIDICO is null ";
                sql +=  "AND n.DT_CANC is null ";
            }


            // Cancelada depends on the cancellation date alone, whatever stage dates are also set.
            if (situacao.equalsIgnoreCase("Cancelada")) {
                sql +=  "AND n.DT_CANC is not null ";
            }


            // Jurídico requires custody, devolution and protest dates as well as the legal date,
            // with no payment date, no renegotiation date and no cancellation.
            if (situacao.equalsIgnoreCase("Jurídico")) {
                sql +=  "AND n.DATA_CUSTODIA is not null AND n.DATA_PAGAMENTO is null ";
                sql +=  "AND n.DATA_DEVOLUCAO is not null AND n.DATA_ENVIO_PROTESTO is not null ";
                sql +=  "AND n.DATA_RENEGOCIACAO is null AND n.DATA_JURIDICO is not null ";
                sql +=  "AND n.DT_CANC is null ";
            }


            // Renegociação requires the legal date too, so only a note that already has every
            // earlier stage date matches.
            if (situacao.equalsIgnoreCase("Renegociação")) {
                sql +=  "AND n.DATA_CUSTODIA is not null AND n.DATA_PAGAMENTO is null ";
                sql +=  "AND n.DATA_DEVOLUCAO is not null AND n.DATA_ENVIO_PROTESTO is not null ";
                sql +=  "AND n.DATA_RENEGOCIACAO is not null AND n.DATA_JURIDICO is not null ";
                sql +=  "AND n.DT_CANC is null ";
            }

        }

        // The issuer text is bound as a parameter and wrapped for substring search, so "abc"
        // becomes "%abc%".
        if (!Validacoes.ehNullOuVazio(emitenteLike)) {
            sql +=  "AND n.EMITENTE LIKE :emitenteLike ";
            params.put("emitenteLike", "%" + emitenteLike + "%");
        }

        // Both due-date bounds are inclusive and independent: giving only the initial date returns
        // every note due on or after it.
        if (dataVencimentoInicial != null) {
            sql +=  "AND n.DT_VENC >= :dataVencimentoInicial ";
            params.put("dataVencimentoInicial", dataVencimentoInicial);
        }
        
        if (dataVencimentoFinal != null) {
            sql +=  "AND n.DT_VENC <= :dataVencimentoFinal ";
            params.put("dataVencimentoFinal", dataVencimentoFinal);
        }

        // Newest receipt comes first, and ties are broken by earliest due date, then earliest
        // custody, protest and payment dates.
        sql +=  "ORDER BY n.DATA_RECEBIMENTO DESC, n.DT_VENC ASC, n.DATA_CUSTODIA ASC, ";
        sql +=  "         n.DATA_ENVIO_PROTESTO ASC, n.DATA_PAGAMENTO ASC              ";

        return getRepositorio().buscarSQLDTO( sql, params, Ly_nota_promissoria.class );
    }

    @Override
    public List<DataMap> listarMotivosCancelamentoNotaPromissoria() {

        // Reasons are ordered by their code, not by their description.
        String sql = "SELECT * FROM LY_MOTIVO_CANCEL_NP ORDER BY MOTIVO_CANCEL_NP ";

        List<DataMap> retorno = getRepositorio().buscarSqlMap( sql );

        return retorno;
    }

    /**
     * Rejects a missing key, or one with no stored note, before setting today's date as the
     * custody date.
     */
    @Override
    @Transactional
    public void custodiarNotaPromissoria(Long notaPromissoria)
    {
        Validacoes.validarCampoObrigatorio(notaPromissoria, "Código da Nota Promissória");

        if ( ! getRepositorio().existeId(notaPromissoria, Ly_nota_promissoria.class) ) {
            throw new LyceumException( MensagemLyceum.get( "validacoes.notaPromissoria.nao.existe", notaPromissoria ) );
        }

        Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

        // The old entity carries only the key, so no stored values are read here.
        Ly_nota_promissoria itemAntigo = new Ly_nota_promissoria();
        itemAntigo.setNota_promissoria(notaPromissoria);

        Ly_nota_promissoria itemNovo   = new Ly_nota_promissoria();
        itemNovo.setNota_promissoria(notaPromissoria);
        itemNovo.setData_custodia(dataAtual);

        alterar( itemAntigo, itemNovo );
    }

    @Override
    @Transactional
    public void protestarNotaPromissoria(Long notaPromissoria)
    {
        Validacoes.validarCampoObrigatorio(notaPromissoria, "Código da Nota Promissória");

        if ( ! getRepositorio().existeId(notaPromissoria, Ly_nota_promissoria.class) ) {
            throw new LyceumException( MensagemLyceum.get( "validacoes.notaPromissoria.nao.existe", notaPromissoria ) );
        }

        // Same pattern as custody, with today's date stamped as the protest date.
        Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

        Ly_nota_promissoria itemAntigo = new Ly_nota_promissoria();
        itemAntigo.setNota_promissoria(notaPromissoria);

        Ly_nota_promissoria itemNovo   = new Ly_nota_promissoria();
        itemNovo.setNota_promissoria(notaPromissoria);
        itemNovo.setData_envio_protesto(dataAtual);

        alterar( itemAntigo, itemNovo );
    }

    /**
     * Unlike the other stage methods, this one loads the stored row, because its due date is
     * needed for the check below.
     */
    @Override
    @Transactional
    public void devolverNotaPromissoria(Long notaPromissoria)
    {
        Validacoes.validarCampoObrigatorio(notaPromissoria, "Código da Nota Promissória");

        Ly_nota_promissoria itemAntigo = getRepositorio().buscarPorId(notaPromissoria, Ly_nota_promissoria.class);
        if (itemAntigo == null) {
            throw new LyceumException( MensagemLyceum.get( "validacoes.notaPromissoria.nao.existe", notaPromissoria ) );
        }

        Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

        Ly_nota_promissoria itemNovo   = new Ly_nota_promissoria();
        itemNovo.setNota_promissoria(notaPromissoria);
        itemNovo.setData_devolucao(dataAtual);

        // Devolution may not precede the due date: with the due date on the 10th, a call on the
        // 8th gives compareTo < 0 and throws, while a call on the 10th passes because both dates
        // lack a time part. A note with no due date skips the check.
        if (itemAntigo.getDt_venc() != null && itemNovo.getData_devolucao().compareTo(itemAntigo.getDt_venc()) < 0 ) {
            throw new LyceumException( MensagemLyceum.get( "ServicoNotaPromissoriaDAO.dataDevolucao.deve.ser.maior.ou.igual.dataVencimento" ));
        }

        alterar( itemAntigo, itemNovo );
    }

    @Override
    @Transactional
    public void renegociarNotaPromissoria(Long notaPromissoria)
    {
        Validacoes.validarCampoObrigatorio(notaPromissoria, "Código da Nota Promissória");

        if ( ! getRepositorio().existeId(notaPromissoria, Ly_nota_promissoria.class) ) {
            throw new LyceumException( MensagemLyceum.get( "validacoes.notaPromissoria.nao.existe", notaPromissoria ) );
        }

        // Same pattern as custody, with today's date stamped as the renegotiation date.
        Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

        Ly_nota_promissoria itemAntigo = new Ly_nota_promissoria();
        itemAntigo.setNota_promissoria(notaPromissoria);

        Ly_nota_promissoria itemNovo   = new Ly_nota_promissoria();
        itemNovo.setNota_promissoria(notaPromissoria);
        itemNovo.setData_renegociacao(dataAtual);

        alterar( itemAntigo, itemNovo );
    }

    @Override
    @Transactional
    public void submeterJuridicoNotaPromissoria(Long notaPromissoria)
    {
        Validacoes.validarCampoObrigatorio(notaPromissoria, "Código da Nota Promissória");

        if ( ! getRepositorio().existeId(notaPromissoria, Ly_nota_promissoria.class) ) {
            throw new LyceumException( MensagemLyceum.get( "validacoes.notaPromissoria.nao.existe", notaPromissoria ) );
        }

        // Same pattern as custody, with today's date stamped as the legal-submission date.
        Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

        Ly_nota_promissoria itemAntigo = new Ly_nota_promissoria();
        itemAntigo.setNota_promissoria(notaPromissoria);

        Ly_nota_promissoria itemNovo   = new Ly_nota_promissoria();
        itemNovo.setNota_promissoria(notaPromissoria);
        itemNovo.setData_juridico(dataAtual);

        alterar( itemAntigo, itemNovo );
    }

    /**
     * Also requires a cancellation reason, and stamps today's date as the cancellation date
     * together with that reason.
     */
    @Override
    @Transactional
    public void cancelarNotaPromissoria(Long notaPromissoria, String motivoCancelamento, String observacao)
    {
        Validacoes.validarCampoObrigatorio(notaPromissoria, "Código da Nota Promissória");
        Validacoes.validarCampoObrigatorio(motivoCancelamento, "Motivo de Cancelamento");

        if ( ! getRepositorio().existeId(notaPromissoria, Ly_nota_promissoria.class) ) {
            throw new LyceumException( MensagemLyceum.get( "validacoes.notaPromissoria.nao.existe", notaPromissoria ) );
        }

        Date dataAtual = servicoData.getDataCorrenteSemHoraDate();

        Ly_nota_promissoria itemAntigo = new Ly_nota_promissoria();
        itemAntigo.setNota_promissoria(notaPromissoria);

        Ly_nota_promissoria itemNovo   = new Ly_nota_promissoria();
        itemNovo.setNota_promissoria(notaPromissoria);
        itemNovo.setDt_canc(dataAtual);
        itemNovo.setMotivo_cancel_np(motivoCancelamento);

        // A null or empty observation is left unset on the new entity rather than being passed
        // along as blank text.
        if ( ! Validacoes.ehNullOuVazio(observacao) ) {
            itemNovo.setObservacao(observacao);
        }

        alterar( itemAntigo, itemNovo );
    }


    /**
     * Inner joins keep only notes whose charge, student, financial owner and institution rows all
     * exist, while the left join keeps notes that have no cancellation reason. ANO_MES
     * concatenates year and month without zero padding, so month 5 gives "/5" at the end. VALOR is
     * the sum of the charge's item values.
     */
    @Override
    public List<Ly_nota_promissoria> listarNotasPromissorias(Long numNota, String emitente, String acordoJudicial, Boolean excluirCanceladas) {
        DataMap param = new DataMap();
        String sql = "SELECT NP.*, " +
                     " MC.DESCRICAO AS DESC_MOTIVO_CANCEL, " +
                     " INS.NOME_COMP AS DESC_OUTRA_FACULDADE, " +
                     " AL.NOME_COMPL AS NOME_ALUNO, " +
                     " AL.ALUNO AS ALUNO, " +
                     " RF.RESP AS RESP, " +
                     " RF.TITULAR AS NOME_RESP, " +
                     " CO.DATA_DE_VENCIMENTO AS DATA_VENCIMENTO_COBRANCA, " +
                     " CONVERT(VARCHAR, CO.ANO) + '/' + CONVERT(VARCHAR,CO.MES) AS ANO_MES, " +
                     " (SELECT AC.ACORDO FROM LY_ITEM_LANC IL INNER JOIN LY_ACORDO AC ON IL.LANC_DEB = AC.LANC_DEB WHERE IL.COBRANCA = CO.COBRANCA) AS ACORDO, " +
                     " (SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC  WHERE COBRANCA = CO.COBRANCA) AS VALOR " +
                     " FROM LY_NOTA_PROMISSORIA NP " +
                     " INNER JOIN LY_COBRANCA CO ON NP.COBRANCA = CO.COBRANCA " +
                     " INNER JOIN LY_ALUNO AL ON CO.ALUNO = AL.ALUNO " +
                     " INNER JOIN LY_RESP_FINAN RF ON CO.RESP = RF.RESP " +
                     " INNER JOIN LY_INSTITUICAO INS ON NP.OUTRA_FACULDADE = INS.OUTRA_FACULDADE " +
                     " LEFT JOIN LY_MOTIVO_CANCEL_NP MC ON NP.MOTIVO_CANCEL_NP = MC.MOTIVO_CANCEL_NP " +
                     " WHERE 1 = 1 ";

        // Each filter is added only when its argument is non-empty, and the issuer filter is a
        // substring match like the one in listarNotasPromissoriasPorSituacao.
        if(!Validacoes.ehNullOuVazio(numNota)){
            sql += " AND NP.NOTA_PROMISSORIA = :numNota ";
            param.put("numNota", numNota);
        }

        if(!Validacoes.ehNullOuVazio(emitente)){
            sql += " AND NP.EMITENTE LIKE :emitente ";
            param.put("emitente", "%" + emitente + "%");
        }

        if(!Validacoes.ehNullOuVazio(acordoJudicial)){
            sql += " AND NP.ACORDO_JUDICIAL = :acordoJudicial ";
            param.put("acordoJudicial", acordoJudicial);
        }

        // A null excluirCanceladas is treated as false, so cancelled notes are included.
        if ((excluirCanceladas != null) && excluirCanceladas) {
            sql += " AND NP.DT_CANC IS NULL ";
        }

        return getRepositorio().buscarSQLDTO(sql, param, Ly_nota_promissoria.class);
    }

    /**
     * Returns "" for a null key, for an unknown id, or for a combination of dates that no rule
     * matches. For example, custody and protest dates set with no devolution date fail every rule
     * below.
     */
    @SuppressWarnings("deprecation")
    @Override
    public String obterSituacaoDaNotaPromissoria(Long notaPromissoria) {


        if (notaPromissoria == null) {
            return "";
        }

        // The whole row is loaded because every rule inspects several of its date columns.
        Ly_nota_promissoria lyItem = getRepositorio().buscarPorId(notaPromissoria, Ly_nota_promissoria.class);

        if (lyItem == null) {
            return "";
        }


        //  Apenas Recebida: a NP ainda não foi para Custódia.
        if ( (lyItem.getData_custodia()  == null) &&
             (lyItem.getDt_canc() == null) ) {
           return "Recebida";
        }


        //  Somente Custódia: a NP já foi para Custódia.
        if ( (lyItem.getData_custodia()         != null) &&
             (lyItem.getData_pagamento()        == null) &&
             (lyItem.getData_devolucao()        == null) &&
             (lyItem.getData_envio_protesto()   == null) &&
             (lyItem.getData_renegociacao()     == null) &&
             (lyItem.getData_juridico()         == null) &&
             (lyItem.getDt_canc()               == null) ) {
           return "Custódia";
        }


        //  Paga: a NP já foi para Custódia e existe uma data de pagamento
        if ( (lyItem.getData_custodia()     != null) &&
             (lyItem.getData_pagamento()    != null) &&
             (lyItem.getDt_canc() == null) ) {
           return "Paga";
        }


        //  Apenas Devolvida
        if ( (lyItem.getData_custodia()     != null) &&
             (lyItem.getData_pagamento()    == null) &&
             (lyItem.getData_devolucao()    != null) &&
             (lyItem.getData_envio_protesto()   == null) &&
             (lyItem.getData_renegociacao()     == null) &&
             (lyItem.getData_juridico()         == null) &&
             (lyItem.getDt_canc() == null) ) {
           return "Devolvida";
        }


        //  Protestada: envio para o cartório
        if ( (lyItem.getData_custodia()     != null) &&
             (lyItem.getData_pagamento()    == null) &&
             (lyItem.getData_devolucao()    != null) &&
             (lyItem.getData_envio_protesto()   != null) &&
             (lyItem.getData_renegociacao()     == null) &&
             (lyItem.getData_juridico()         == null) &&
             (lyItem.getDt_canc() == null) ) {
           return "Protestada";
        }


        //  Cancelada
        if (lyItem.getDt_canc() != null) {
           // Any cancelled note reaches this point, because each earlier rule requires no
           // cancellation date.
           return "Cancelada";
        }

        //  Jurídico
        if ( (lyItem.getData_custodia()         != null) &&
             (lyItem.getData_pagamento()        == null) &&
             (lyItem.getData_devolucao()        != null) &&
             (lyItem.getData_envio_protesto()   != null) &&
             (lyItem.getData_renegociacao()     == null) &&
             (lyItem.getData_juridico()         != null) &&
             (lyItem.getDt_canc() == null) ) {
           return "Jurídico";
        }


        //  Renegociação
        if ( (lyItem.getData_custodia()         != null) &&
             (lyItem.getData_pagamento()        == null) &&
             (lyItem.getData_devolucao()        != null) &&
             (lyItem.getData_envio_protesto()   != null) &&
             (lyItem.getData_renegociacao()     != null) &&
             (lyItem.getData_juridico()         != null) &&
             (lyItem.getDt_canc() == null) ) {
           // Renegociação also requires the legal date, so the two rules above are mutually
           // exclusive on the renegotiation date.
           return "Renegociação";
        }

        return "";
    }

}
