/*
 * Guards writes to online-service records and loads the record for a service. On insertion or
 * alteration, the new record's file type must be .htm or .html in any letter case, or a
 * LyceumException stops the operation. Both lookup methods require a service code, run the same
 * query, and return the first matching row, or a new empty Ly_servico_online when there is none,
 * so callers never get null.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoServicoOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_servico_online;
import techne.lyceum.util.Validacoes;

@Service("servicoServicoOnlineDAO")
public class ServicoServicoOnlineDAOImpl extends ServicoServicoOnlineDAOBase implements ServicoServicoOnlineDAO{		
		
	@Override
	protected void validarOperacao(Ly_servico_online entidadeVelha, Ly_servico_online entidadeNova, OperacaoDAO operacao) {		
					
		// Example: ".HTML" passes because the comparison ignores case, while ".pdf" throws.
		if(operacao.equals(OperacaoDAO.INSERCAO) && (!entidadeNova.getString("tipo_arquivo").equalsIgnoreCase(".htm") && !entidadeNova.getString("tipo_arquivo").equalsIgnoreCase(".html"))) {
			throw new LyceumException("Tipo de arquivo inválido.");
		} 		
		else if(operacao.equals(OperacaoDAO.ALTERACAO) && (!entidadeNova.getString("TIPO_ARQUIVO").equalsIgnoreCase(".htm") && !entidadeNova.getString("TIPO_ARQUIVO").equalsIgnoreCase(".html"))){
			throw new LyceumException("Tipo de arquivo inválido.");
		} 
		else if(operacao.equals(OperacaoDAO.REMOCAO)) {
			//descobrir um jeito de validar remoção
		}
	}


	@Override
	public Ly_servico_online buscaAnexo(String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Serviço");
		DataMap param = new DataMap();
		param.put("codServico", codServico );		
		
		String sql = "SELECT * FROM LY_SERVICO_ONLINE WHERE SERVICO = :codServico";
		List<Ly_servico_online> anexo = getRepositorio().buscarSQLDTO(sql, param, Ly_servico_online.class);
		// With several rows for one service only the first is returned. With none, a fresh empty
		// entity is returned.
		return anexo != null && !anexo.isEmpty() ? anexo.get(0) : new Ly_servico_online();
	}


	@Override
	public Ly_servico_online buscaServicosOnline(String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Serviço");
		DataMap param = new DataMap();
		param.put("codServico", codServico );		
		
		String sql = "SELECT * FROM LY_SERVICO_ONLINE WHERE SERVICO = :codServico";
		List<Ly_servico_online> anexo = getRepositorio().buscarSQLDTO(sql, param, Ly_servico_online.class);
		// Returns the same result as buscaAnexo for the same code.
		return anexo != null && !anexo.isEmpty() ? anexo.get(0) : new Ly_servico_online();		
	}

}
