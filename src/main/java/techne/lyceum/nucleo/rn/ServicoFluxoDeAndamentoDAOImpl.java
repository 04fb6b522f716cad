/*
 * Reads the workflow steps of a service from LY_FLUXO_DE_ANDAMENTO and maps rows onto
 * Ly_fluxo_de_andamento through the repository inherited from the base DAO. Both queries require
 * the service code first, and obter also requires the step number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFluxoDeAndamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.util.Validacoes;

@Service("servicoFluxoDeAndamentoDAO")
public class ServicoFluxoDeAndamentoDAOImpl extends ServicoFluxoDeAndamentoDAOBase implements ServicoFluxoDeAndamentoDAO {

	@Override
	protected void validarOperacao(final Ly_fluxo_de_andamento entidadeVelha, final Ly_fluxo_de_andamento entidadeNova, final OperacaoDAO operacao) {
		
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			
		} else if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			
		} else if (operacao.equals(OperacaoDAO.REMOCAO)) {
			
		}
		
	}

	/**
	 * The query has no ORDER BY, so steps come back in whatever order the database yields.
	 */
	@Override
	public List<Ly_fluxo_de_andamento> listarFluxoAndamento(String codServico) {
		
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		final DataMap param = new DataMap();
		param.put("codServico", codServico);
		
		final String sql = "SELECT * FROM LY_FLUXO_DE_ANDAMENTO WHERE SERVICO = :codServico";
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_fluxo_de_andamento.class);
	}

	@Override
	public Ly_fluxo_de_andamento obter(String codServico, Short passo) {
		
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Passo");
		
		final DataMap param = new DataMap();
		param.put("codServico", codServico);
		param.put("passo", passo);
		
		// The left join against item table AcaoPassoServico keeps a step whose action has no
		// matching item; DESCRICAO_ACAO is then null.
		final String sql = "SELECT f.*, i.DESCR as DESCRICAO_ACAO FROM LY_FLUXO_DE_ANDAMENTO f "
				+ " left join itemtabela i on i.TAB = 'AcaoPassoServico' and f.ACAO = i.ITEM"
				+ " WHERE SERVICO = :codServico and PASSO = :passo ";
		return (Ly_fluxo_de_andamento) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_fluxo_de_andamento.class);
	}
	
}
