/*
 * Lists the services attached to kits by joining LY_KIT_SERVICOS to LY_TABELA_SERVICOS on the
 * service code, so each row also carries that service's DESCRICAO. Rows map to Ly_kit_servicos and
 * are sorted by service code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoKitServicosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_kit_servicos;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoKitServicosDAO")
public class ServicoKitServicosDAOImpl extends ServicoKitServicosDAOBase implements ServicoKitServicosDAO {


	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoKitServicosDAO#listarServicosKit(java.lang.String)
	 */
	@Override
	public List<Ly_kit_servicos> listarServicosKit(String codKit) {
	
		DataMap pars = new DataMap();
		
		// The inner join drops any kit service whose code has no match in LY_TABELA_SERVICOS.
		StringBuilder consulta = new StringBuilder(
				" SELECT LY_KIT_SERVICOS.*, LY_TABELA_SERVICOS.DESCRICAO " +
				" FROM LY_KIT_SERVICOS INNER JOIN LY_TABELA_SERVICOS " +
				" ON (LY_KIT_SERVICOS.SERVICO = LY_TABELA_SERVICOS.SERVICO) " +
				" WHERE 1=1 ");
		
		// WHERE 1=1 lets this optional filter start with AND; a blank code returns the services of
		// every kit.
		if(!Validacoes.ehNullOuVazio(codKit)){
			consulta.append(" AND LY_KIT_SERVICOS.KIT = :codKit ");
			pars.put("codKit", codKit);	
		}
		
		consulta.append(" ORDER BY LY_KIT_SERVICOS.SERVICO");
		
		pars.put("codKit", codKit);


		List<Ly_kit_servicos> servicosKit =
				 this.getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_kit_servicos.class);
		
		
		return servicosKit;
	}

	@Override
	protected void validarOperacao(Ly_kit_servicos entidadeVelha,
			Ly_kit_servicos entidadeNova, OperacaoDAO operacao) {

	}

}
