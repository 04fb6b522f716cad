/*
 * Tells whether the Argyros accounting integration is switched on and reads its accounting entries
 * for one billing. Settings come from ServicoOpcoes, and catalog lookups and queries go through
 * the injected Repositorio. listarMovimentosContabeis checks two views by name through
 * existeTabelaArgyros before it queries.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoArgyros")
public class ServicoArgyrosImpl implements ServicoArgyros {
	
	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private ServicoOpcoes servicoOpcoes;

	/**
	 * True only when the options' utiliza_contabilidade is "S" in either case; null or any other
	 * value gives false.
	 */
	@Override
	public boolean existeArgyros() {
		Ly_opcoes op = servicoOpcoes.obterOpcoes(null, null);
		if (op.getUtiliza_contabilidade() != null && op.getUtiliza_contabilidade().equalsIgnoreCase("S")) {
			return true;
		} 
		return false;
	}

	@Override
	public boolean existeTabelaArgyros(String tabela) {
		Validacoes.validarCampoObrigatorio(tabela, "Nome da tabela");
		Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("tabela", tabela);
        
        // sys.objects is the SQL Server catalog, so any object with that name, table or view,
        // makes this true. The name is bound as a parameter.
        String sql = "select * from sys.objects where name = :tabela ";
        return repositorio.existeRegistroSql(sql, parametros);
	}

	/**
	 * Both view checks run before cobranca is validated. A database without one of the views fails
	 * with a LyceumException naming it, even when cobranca is null.
	 */
	@Override
	public List<DataMap> listarMovimentosContabeis(Long cobranca) {
		if (!existeTabelaArgyros("AY_VW_COBRANCA_ATO")) {
			throw new LyceumException("Tabela AY_VW_COBRANCA_ATO do Argyros não encontrada.");
		}
		if (!existeTabelaArgyros("AY_VW_RAZAO_LINEAR")) {
			throw new LyceumException("Tabela AY_VW_RAZAO_LINEAR do Argyros não encontrada.");
		}
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		
		Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("cobranca", cobranca);
        
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT RA.ITEMCOBRANCA,  RA.CODIGO_LANC, ");
        sql.append("   RA.LANC_CRED PAGAMENTO, ");
        sql.append("   RA.ITEMCRED ITEM_PAGAMENTO, ");
        sql.append("   RA.TIPODESCONTO, ");
        sql.append(" RA.TIPO_ENCARGO, ");
        sql.append("   RA.DT_REGISTRO_ITEM, ");
        sql.append("   RA.VALOR_SINAL, ");
        sql.append("   RA.DT_PROCESSAMENTO, ");
        sql.append(" RA.DATACONTAB, ");
        sql.append("   RA.EVENTO_NUM, ");
        sql.append("   RA.EVENTO_DESCR, ");
        sql.append("  CASE WHEN RA.EVENTO_NUM > 1000 THEN 'S' ELSE 'N' END ESTORNO, ");
        sql.append("    RL.VALOR_D VALOR, ");
        sql.append(" RL.CONTA_D, ");
        sql.append(" RL.ORC_ANO, ");
        sql.append(" RL.CONTA_C ");
        sql.append(" FROM AY_RESUMO_ATO RA ");
        sql.append(" JOIN AY_VW_RAZAO_LINEAR RL ON (RA.ITEMATO_ID = RL.ITEMATO_ID) ");
        sql.append(" WHERE RA.COBRANCA = :cobranca ");
        // Within one registration date, rows with no ITEMCOBRANCA sort as if it were 100, and a
        // missing LANC_CRED or ITEMCRED sorts as 0.
        sql.append(" ORDER BY RA.DT_REGISTRO_ITEM, ISNULL(RA.ITEMCOBRANCA, 100) , ISNULL(RA.LANC_CRED,0) , ISNULL(RA.ITEMCRED, 0)");
        
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

}
