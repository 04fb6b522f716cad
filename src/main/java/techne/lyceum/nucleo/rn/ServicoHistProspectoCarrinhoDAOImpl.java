/*
 * Handles the prospect shopping-cart history. Before an insert or update, a missing exclusion date
 * is filled with the current date and time taken from ServicoData. listarOfertasHistCarrinho
 * returns a prospect's history rows, each with the details of its course offer. No other checks
 * apply on save.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistProspectoCarrinhoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_prospecto_carrinho;
import techne.lyceum.util.Validacoes;

@Service("servicoHistProspectoCarrinhoDAO")
public class ServicoHistProspectoCarrinhoDAOImpl extends ServicoHistProspectoCarrinhoDAOBase implements ServicoHistProspectoCarrinhoDAO {

	@Autowired
	ServicoData servicoData;
	
	@Override
	protected void validarOperacao(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova,
			OperacaoDAO operacao) {
		
	}

	@Override
	protected void preOperacao(Ly_hist_prospecto_carrinho entidadeVelha, Ly_hist_prospecto_carrinho entidadeNova,
			OperacaoDAO operacao) {
		
		// An exclusion date the caller already set is kept, and only a null or empty one is
		// replaced. For example, an update with no date gets the current moment.
		if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)	
			&& Validacoes.ehNullOuVazio(entidadeNova.getData_exclusao()))
		{
			entidadeNova.setData_exclusao(servicoData.getDataHoraCorrenteDate());			
		}
	}

	@Override
	public List<Ly_hist_prospecto_carrinho> listarOfertasHistCarrinho(Long idProspectoCaptacao) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto Captação");
		
		// The inner join to LY_OFERTA_CURSO omits history rows whose offer has no matching row.
		// The listed offer columns are added beside all the HPC columns.
		StringBuilder sql = new StringBuilder(
				" SELECT HPC.*, " +
		        "        OC.CURSO, " +
		        "        OC.TURNO, " +
		        "        OC.CURRICULO, " +
		        "        OC.ANO_INGRESSO, " +
		        "        OC.PER_INGRESSO, " +
		        "        OC.DTINI, " +
		        "        OC.DTFIM, " +
		        "        OC.DESCRICAO_ABREV, " +
		        "        OC.DESCRICAO_COMPL, " +
		        "        OC.CONCURSO, " +
		        "        OC.CURSO_OFERTADO, " +
		        "        OC.SERIE, " +
		        "        OC.UNIDADE_FISICA " +
		        " FROM LY_HIST_PROSPECTO_CARRINHO HPC " +
		        " JOIN LY_OFERTA_CURSO OC ON HPC.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO " +
		        " WHERE HPC.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao " );
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		pars.put("idProspectoCaptacao", idProspectoCaptacao);
				
		return getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_hist_prospecto_carrinho.class);
	}
	
}
