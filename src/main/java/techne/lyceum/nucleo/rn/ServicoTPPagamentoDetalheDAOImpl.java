/*
 * Queries the associations between payment types and credit details, and keeps each pair unique.
 * listar joins LY_TP_PAGAMENTO_DETALHE to LY_DETALHAMENTO_CRED to pick up descriptions, and
 * listarTiposPagamento returns a fixed list of payment types built in SQL. The
 * listarDetalhamentoCredito overloads return credit details as valor/descricao pairs, and the
 * second one adds optional code and description filters. validarOperacao calls listarValid to
 * block any insert, or pair-changing update, that would duplicate an existing tipo_pagamento and
 * tipo_cred pair.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoTpPagamentoDetalheDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tp_pagamento_detalhe;

/**
 * Implementação da interface de serviço de Ly_Tp_Pagamento_Detalhe.
 */
@Service("ServicoTPPagamentoDetalheDAO")
public class ServicoTPPagamentoDetalheDAOImpl extends ServicoTpPagamentoDetalheDAOBase implements ServicoTPPagamentoDetalheDAO {

	@Override
	public List<Ly_tp_pagamento_detalhe> listar() {
		Map<String, Object> params = new HashMap<String, Object>();
		
		// The join sits in the WHERE clause, so it behaves as an inner join: a detail row whose
		// TIPO_CRED has no match in LY_DETALHAMENTO_CRED is left out. DESCRICAO comes from the
		// credit table.
		String sql = " SELECT   LY_TP_PAGAMENTO_DETALHE.ID_TP_PAGAMENTO_DETALHE, " +
					 "\t\t\tLY_TP_PAGAMENTO_DETALHE.TIPO_PAGAMENTO,  " +
					 "\t\t\tLY_TP_PAGAMENTO_DETALHE.TIPO_CRED, " +
					 "\t\t\tLY_DETALHAMENTO_CRED.DESCRICAO DESCRICAO  " +
					 "FROM LY_TP_PAGAMENTO_DETALHE,  LY_DETALHAMENTO_CRED  " +
					 "Where LY_TP_PAGAMENTO_DETALHE.TIPO_CRED = LY_DETALHAMENTO_CRED.TIPO_CRED  " +
					 "ORDER BY LY_TP_PAGAMENTO_DETALHE.TIPO_CRED " ;
		return getRepositorio().buscarSQLDTO(sql, Ly_tp_pagamento_detalhe.class);
	}

	@Override
	public List<DataMap> listarTiposPagamento() {
		Map<String, Object> params = new HashMap<String, Object>();
        // Each UNION branch yields one valor/descricao row. valor holds the unaccented key and
        // descricao the displayed text, as with 'Cartao' and 'Cartão'. Without an ORDER BY, the
        // row order is not fixed.
        StringBuilder sql = new StringBuilder(" Select 'Especial' valor, 'Especial' descricao "+
                        " UNION "+
                        " Select 'Arrasto-Boleto' valor, 'Arrasto Boleto' descricao "+
                        " UNION "+
                        " Select 'Arrasto' valor, 'Arrasto' descricao "+
                        " UNION "+
                        " Select 'Acordo' valor, 'Acordo' descricao "+
                        " UNION "+
                        " Select 'Cheque' valor, 'Cheque' descricao "+
                        " UNION "+
                        " Select 'Banco' valor, 'Banco' descricao "+
                        " UNION "+
                        " Select 'Dinheiro' valor, 'Dinheiro' descricao "+
                        " UNION "+
            			" Select 'Multiplo' valor, 'Múltiplo' descricao "+
            			" UNION "+
            			" Select 'Multi Cheques' valor, 'Multi Cheques' descricao "+
            			" UNION "+ 
            			" Select 'Cartao' valor, 'Cartão' descricao "+
            			" UNION "+ 
            			" Select 'Amortizacao' valor, 'Amortização' descricao "+
            			" UNION "+
            			" Select 'Restituicao' valor, 'Restituição' descricao ");
        
        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }

	@Override
	public List<DataMap> listarDetalhamentoCredito() {
		Map<String, Object> params = new HashMap<String, Object>();

        // DISTINCT collapses repeated TIPO_CRED/DESCRICAO pairs. The aliases give the same
        // valor/descricao keys as listarTiposPagamento, so callers can read both lists the same
        // way.
        StringBuilder sql = new StringBuilder(" SELECT DISTINCT TIPO_CRED valor, DESCRICAO descricao FROM LY_DETALHAMENTO_CRED ");

        return getRepositorio().buscarSqlMap(sql.toString(), params);
    }
	
	@Override
	public List<DataMap> listarDetalhamentoCredito(String cod, String nomeCompleto) {
		String consulta = " SELECT DISTINCT TIPO_CRED valor, DESCRICAO descricao FROM LY_DETALHAMENTO_CRED WHERE 1=1 ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		// The code filter is an exact match and is skipped when the code is null or empty.
		if (!Validacoes.ehNullOuVazio(cod)) {
			consulta += "AND TIPO_CRED = :cod ";
			pars.put("cod", cod);
		}
		if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
			// Wrapping the text in % turns it into a contains search: 'bolsa' becomes '%bolsa%'
			// and matches any description holding it.
			nomeCompleto = "%"+nomeCompleto+"%";
			consulta += "AND DESCRICAO LIKE :nomecompleto ";
			pars.put("nomecompleto", nomeCompleto);
		}

		List<DataMap> dadosInstituicoes = getRepositorio().buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
	
	@Override
    protected void validarOperacao(Ly_tp_pagamento_detalhe entidadeVelha, Ly_tp_pagamento_detalhe entidadeNova, OperacaoDAO operacao) {
		// Inserts, and updates that change the pair, are rejected when a row with the same
		// tipo_pagamento and tipo_cred pair already exists.
		boolean mesmoPar = operacao == OperacaoDAO.ALTERACAO && entidadeVelha != null
				&& entidadeNova.getTipo_pagamento() != null && entidadeNova.getTipo_pagamento().equals(entidadeVelha.getTipo_pagamento())
				&& entidadeNova.getTipo_cred() != null && entidadeNova.getTipo_cred().equals(entidadeVelha.getTipo_cred());
		// An update that keeps both values skips the lookup; otherwise the row being edited would
		// find itself and be rejected as a duplicate.
		if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) && !mesmoPar) {
			DataMap jaExite = listarValid(entidadeNova.getTipo_pagamento(), entidadeNova.getTipo_cred());
			// Any row returned means the pair is already taken by another association.
			if (!Validacoes.ehNullOuVazio(jaExite)) {
				throw new LyceumException("Já existe uma associação entre esses tipo pagamento e Detalhamento Crédito.");
			}
		}
    }

	private DataMap listarValid(String pTipoPagamento, String pTipoCred) {
		// Both values go through the required-field check before the query runs. This happens
		// inside the duplicate check, so an insert or changed update reaches it with whatever
		// values the new entity holds.
		Validacoes.validarCampoObrigatorio(pTipoPagamento,"Tipo Pagamento");
		Validacoes.validarCampoObrigatorio(pTipoCred,"Tipo Credito");
		String sql = " SELECT *  FROM LY_TP_PAGAMENTO_DETALHE  WHERE tipo_pagamento = :pTipoPagamento and tipo_cred = :pTipoCred "; 
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pTipoPagamento", pTipoPagamento);
        params.put("pTipoCred", pTipoCred);
        // Expects at most one row per pair, which is the uniqueness this validation maintains.
        return getRepositorio().buscaResultadoUnicoSql(sql, params);
    }
	
}
