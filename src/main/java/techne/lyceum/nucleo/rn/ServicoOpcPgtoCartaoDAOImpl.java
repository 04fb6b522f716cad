/*
 * Validates and queries card payment options stored in Ly_opc_pgto_cartao, and decides whether a
 * boleto may be paid by card. validarOperacao runs per insert, alteration or removal. Saves must
 * carry a charge type, an initial due date, and consistent date and value ranges. Removal is
 * refused while unit, plan or offer rows still point at the option. The listing queries share one
 * filter pattern: a null parameter disables its clause, and a non-null one requires a matching row
 * in the related link table. permitePagamentoCartao first asks ServicoCobranca for the student's
 * option, then checks the boleto against that option's limits.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcPgtoCartaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;
import techne.lyceum.util.Validacoes;

@Service("ServicoOpcPgtoCartaoDAO")
public class ServicoOpcPgtoCartaoDAOImpl extends ServicoOpcPgtoCartaoDAOBase implements ServicoOpcPgtoCartaoDAO{
	
	/**
	 * Supplies the card option that applies to a student and charge type; permitePagamentoCartao
	 * depends on it and returns false when it yields null.
	 */
	@Autowired
	private ServicoCobranca servicoCobranca;

	/**
	 * Checks are chosen by operation: insert and alteration apply the same field rules in the same
	 * order, so the first missing or inconsistent field decides the message, while removal looks
	 * only at entidadeVelha's opcao_pgto.
	 */
	@Override
	protected void validarOperacao(Ly_opc_pgto_cartao entidadeVelha, Ly_opc_pgto_cartao entidadeNova, OperacaoDAO operacao) {

		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getTipo_cobranca())){
				throw new LyceumException("Fornecer o tipo de cobrança.");
			}
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getDt_venc_inicial())){
				throw new LyceumException("Fornecer a data inicial do período para datas de vencimento.");
			}
			
			// Only a final date strictly before the initial one fails; equal dates pass, and a
			// missing final date leaves the period open, which matches the null handling in
			// permitePagamentoCartao.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_venc_final()) && entidadeNova.getDt_venc_final().compareTo(entidadeNova.getDt_venc_inicial()) < 0)
				throw new LyceumException("A data de vencimento final deve ser posterior à data de vencimento inicial.");
			
			// Both bounds must be present to compare: with minimum 100 and maximum 50 the save
			// fails, while 100 and 100, or any null bound, passes.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo_cobranca()) && !Validacoes.ehNullOuVazio(entidadeNova.getValor_maximo_cob()) && 
					entidadeNova.getValor_maximo_cob().compareTo(entidadeNova.getValor_minimo_cobranca()) < 0)
				throw new LyceumException("O valor mínimo de cobrança deve ser menor que o valor máximo.");

			
		}
		if (OperacaoDAO.ALTERACAO.equals(operacao)) {
			 		if (Validacoes.ehNullOuVazio(entidadeNova.getTipo_cobranca())){
			 			throw new LyceumException("Fornecer o tipo de cobrança.");
					}
					if (Validacoes.ehNullOuVazio(entidadeNova.getDt_venc_inicial())){
						throw new LyceumException("Fornecer a data inicial do período para datas de vencimento.");
					}
					if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_venc_final()) && entidadeNova.getDt_venc_final().compareTo(entidadeNova.getDt_venc_inicial()) < 0)
						throw new LyceumException("A data de vencimento final deve ser posterior à data de vencimento inicial.");
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo_cobranca()) && !Validacoes.ehNullOuVazio(entidadeNova.getValor_maximo_cob()) && 
							entidadeNova.getValor_maximo_cob().compareTo(entidadeNova.getValor_minimo_cobranca()) < 0)
						throw new LyceumException("O valor mínimo de cobrança deve ser menor que o valor máximo.");
		}
		// Removal is refused while any unit, plan or offer link row still references the option,
		// checked in that order, so the first match decides the message.
		if (OperacaoDAO.REMOCAO.equals(operacao)) {
			if(existeUnidadeEnsinoAssociadaAOpcaoCartao(entidadeVelha.getOpcao_pgto()))
				throw new LyceumException("Existem Unidade Responsáveis associada a Opção de Pagamento.");
			
			if(existePlanosAssociadaAOpcaoCartao(entidadeVelha.getOpcao_pgto()))
				throw new LyceumException("Existem Planos de Pagamentos associada a Opção de Pagamento.");
			
			if(existeOfertasAssociadaAOpcaoCartao(entidadeVelha.getOpcao_pgto()))
				throw new LyceumException("Existem Ofertas associada a Opção de Pagamento.");			
		}		
	}

	/**
	 * Each link-table existence helper used by removal requires opcao_pgto and returns true when
	 * at least one row in its table carries that option.
	 */
	private boolean existeOfertasAssociadaAOpcaoCartao(Long opcao_pgto) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Cartão");
		String consulta = "SELECT 1 from LY_OPC_PGTO_CARTAO_OFERTA where opcao_pgto = :opcao_pgto ";
		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		return getRepositorio().existeRegistroSql(consulta, params);
	}

	private boolean existePlanosAssociadaAOpcaoCartao(Long opcao_pgto) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Cartão");
		String consulta = "SELECT 1 from LY_OPC_PGTO_CARTAO_PLANO where opcao_pgto = :opcao_pgto ";
		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		return getRepositorio().existeRegistroSql(consulta, params);
	}

	private boolean existeUnidadeEnsinoAssociadaAOpcaoCartao(Long opcao_pgto) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Cartão");
		String consulta = "SELECT 1 from LY_OPC_PGTO_CARTAO_UNID where opcao_pgto = :opcao_pgto ";
		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		return getRepositorio().existeRegistroSql(consulta, params);
	}

	private boolean existeAlergia(Long opcao_pgto) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Cartão");
		String consulta = "SELECT 1 from Ly_opc_pgto_cartao where opcao_pgto = :opcao_pgto ";
		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Each filter clause is bypassed when its parameter is null; for example, unidade_ens set and
	 * the others null returns every option with a matching LY_OPC_PGTO_CARTAO_UNID row, highest
	 * opcao_pgto first. Empty strings are bound unchanged here, unlike in listarDadosGerais, so
	 * they filter instead of being ignored.
	 */
	@Override
	public List<Ly_opc_pgto_cartao> listar(Long opcao_pgto, String unidade_ens, String curso, String unidade_fis) { 
	    String sSQL = 
	    " Select * from Ly_opc_pgto_cartao  " + 
	    " Where ((:opcao_pgto is null) or (:opcao_pgto is not null and opcao_pgto = :opcao_pgto))  "+
	    " 	  and ((:unidade_ens is null) or (:unidade_ens is not null and exists (Select 1 from LY_OPC_PGTO_CARTAO_UNID u where u.OPCAO_PGTO = Ly_opc_pgto_cartao.OPCAO_PGTO and u.unidade_ens = :unidade_ens) ))  "+
	    " 	  and ((:curso is null) or (:curso is not null and exists (Select 1 from LY_OPC_PGTO_CARTAO_CURSO u where u.OPCAO_PGTO = Ly_opc_pgto_cartao.OPCAO_PGTO and u.curso = :curso) ))  "+
  	    " 	  and ((:unidade_fis is null) or (:unidade_fis is not null and exists (Select 1 from LY_OPC_PGTO_CART_UNID_FIS u where u.OPCAO_PGTO = Ly_opc_pgto_cartao.OPCAO_PGTO and u.unidade_fis = :unidade_fis) ))  "+			    
	    " Order by opcao_pgto desc";
	    Map<String, Object> params = new HashMap<>();
	    params.put("opcao_pgto", opcao_pgto );
	    params.put("unidade_ens", unidade_ens );
	    params.put("curso", curso );
	    params.put("unidade_fis", unidade_fis );
	    StringBuilder sql = new StringBuilder(sSQL);
	    return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_opc_pgto_cartao.class);
	}

	@Override
	public List<DataMap> listarDadosGerais(String unidade_ens, String curso, String unidade_fis) {
		
		// Blank filters are turned into null so the query's is-null branches treat them as absent
		// rather than matching an empty code.
		unidade_ens = Validacoes.ehNullOuVazio(unidade_ens)?null:unidade_ens;
		curso = Validacoes.ehNullOuVazio(curso)?null:curso;
		unidade_fis = Validacoes.ehNullOuVazio(unidade_fis)?null:unidade_fis;
		
	    // Uses the same filters as listar, but returns maps with a DESCR_TIPO_COBRANCA label
	    // derived from the numeric TIPO_COBRANCA; codes outside 0 to 7 show as 'Outros'.
	    String sSQL = 
	    " Select OPCAO_PGTO,"+
	    "	    TIPO_COBRANCA,"+	    
	    "	    DT_VENC_INICIAL,"+	    
	    "	    DT_VENC_FINAL,"+	    
	    "	    PERMITE_VENCIDAS,"+	    
	    "	    PERMITE_NAO_VENCIDAS,"+	    
	    "	    VALOR_MAXIMO_COB,"+	    
	    "	    VALOR_MINIMO_COBRANCA,"+	    
	    "	    NUM_PARCELAS,"+	    
	    "	    VR_MINIMO_PARC,"+ 
	    "	    CASE TIPO_COBRANCA "+
		"             WHEN 0 THEN 'Matrícula (1ª Parcela)'"+
		"		  WHEN 1 THEN 'Mensalidade'  "+
		"     	  WHEN 2 THEN 'Serviço' "+ 
		"     	  WHEN 3 THEN 'Acordo'"+
		"     	  WHEN 4 THEN 'Outras Cobranças'"+
		"     	  WHEN 5 THEN 'Cheque Devolvido'"+
		"     	  WHEN 6 THEN 'Nota Promissória'"+
		"     	  WHEN 7 THEN 'Inscrição do Processo Seletivo'"+
		"     	  ELSE  'Outros'  "+ 
		"                  END      AS DESCR_TIPO_COBRANCA "+
		" from Ly_opc_pgto_cartao  " + 
	    " Where ((:unidade_ens is null) or (:unidade_ens is not null and exists (Select 1 from LY_OPC_PGTO_CARTAO_UNID u where u.OPCAO_PGTO = Ly_opc_pgto_cartao.OPCAO_PGTO and u.unidade_ens = :unidade_ens) ))  "+
	    " 	  and ((:curso is null) or (:curso is not null and exists (Select 1 from LY_OPC_PGTO_CARTAO_CURSO u where u.OPCAO_PGTO = Ly_opc_pgto_cartao.OPCAO_PGTO and u.curso = :curso) ))  "+
  	    " 	  and ((:unidade_fis is null) or (:unidade_fis is not null and exists (Select 1 from LY_OPC_PGTO_CART_UNID_FIS u where u.OPCAO_PGTO = Ly_opc_pgto_cartao.OPCAO_PGTO and u.unidade_fis = :unidade_fis) ))  "+			    
	    " Order by opcao_pgto desc";
	    Map<String, Object> params = new HashMap<>();
	    params.put("unidade_ens", unidade_ens );
	    params.put("curso", curso );
	    params.put("unidade_fis", unidade_fis );
	    StringBuilder sql = new StringBuilder(sSQL);
	    return getRepositorio().buscarSqlMap(sql.toString(), params);
	}
	

	
	
	@Override
	public List<DataMap> listarTipoCobrancas() {
		
	    // Builds the charge-type picklist from literal rows, each with a label in campo and its
	    // code in valor, ordered 0 to 7; these are the same codes the CASE in listarDadosGerais
	    // labels.
	    String sql = 
	    " Select 'Matrícula (1ª Parcela)' campo, 0 valor " + 
	    " UNION " +
	    " Select 'Mensalidade' campo, 1 valor "+
	    " UNION "+
	    " Select 'Serviço' campo, 2 valor "+
	    " UNION "+
	    " Select 'Acordo' campo, 3 valor "+
	    " UNION "+
	    " Select 'Outras Cobranças' campo, 4 valor "+
	    " UNION " +
	    " Select 'Cheque Devolvido' campo, 5 valor "+
	    " UNION "+	    
	    " Select 'Nota Promissória' campo, 6 valor "+
	    " UNION "+	    
	    " Select 'Inscrição do Processo Seletivo' campo, 7 valor "+
	    " order by valor ";	    	    
	    return getRepositorio().buscarSqlMap(sql);
	}

	
	/**
	 * Verifica se o boleto do movimento pode ser quitado por cartão.
	 */
	@Override
	public boolean permitePagamentoCartao(Long boleto, String aluno, BigDecimal tipoCobranca) {
		// opção de cartão do aluno para o tipo de cobrança informado
		BigDecimal opcCartaoMatricula = servicoCobranca.buscaOpcaoPgtoCartao(tipoCobranca, aluno);
		// Without an applicable option the boleto is never payable by card, so no query runs.
		if(opcCartaoMatricula != null) {
			// confere vencimento e valor do boleto com os limites da opção de cartão
			String sql = " select 1 from ly_opc_pgto_cartao opc, VW_BOLETOS_VALORES b "+
				 " where opc.OPCAO_PGTO = :opcao "+
				 " and b.BOLETO = :boleto "+
				 " and b.DATA_DE_VENCIMENTO >= opc.DT_VENC_INICIAL "+
				 " and (opc.DT_VENC_FINAL is null or b.DATA_DE_VENCIMENTO <= opc.DT_VENC_FINAL) "+
				 " and (opc.VALOR_MINIMO_COBRANCA is null or  b.VALOR >= opc.VALOR_MINIMO_COBRANCA) "+
				 " and (opc.VALOR_MAXIMO_COB is null or b.VALOR <= opc.VALOR_MAXIMO_COB)"			
				;
			Map<String, Object> params = new HashMap<>();
			params.put("opcao", opcCartaoMatricula);
			params.put("boleto", boleto);
			return getRepositorio().existeRegistroSql(sql, params);
		} else
			return false;
	}

		
}
