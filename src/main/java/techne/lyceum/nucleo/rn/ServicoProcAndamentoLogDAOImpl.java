/*
 * Serves the log lines of a process from LY_PROC_ANDAMENTO_LOG and builds the downloadable output
 * of an integration process. The log queries bind the process id as a named parameter and map each
 * row onto Ly_proc_andamento_log. The file method instead reads the process record through the
 * injected ServicoProcessoIntegracaoDAO and turns its success flag into a map with data, fileName
 * and contentType keys.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProcAndamentoLogDAOBase;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento_log;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.util.Validacoes;

@Service("servicoProcAndamentoLogDAO")
public class ServicoProcAndamentoLogDAOImpl extends ServicoProcAndamentoLogDAOBase implements ServicoProcAndamentoLogDAO {

	/**
	 * Source of the Ly_processo_integracao records that obterArquivoSaidaProcesso turns into a
	 * file.
	 */
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	@Override
	protected void validarOperacao(Ly_proc_andamento_log entidadeVelha, Ly_proc_andamento_log entidadeNova, OperacaoDAO operacao) {
	}

	public List<Ly_proc_andamento_log> listarPorIdProcesso(Long idProcesso, QueryAttributes queryAttributes) {
		
		Validacoes.validarCampoObrigatorio(idProcesso, "ID do Processo");
		
		String sql = " SELECT ID_PROC, " + 
				"        MSGID, " + 
				"        CHAVE1, " + 
				"        CHAVE2, " + 
				"        CHAVE3, " + 
				"        CHAVE4, " + 
				"        CHAVE5, " + 
				"        CHAVE6, " + 
				"        CHAVE7, " + 
				"        CHAVE8, " + 
				"        CHAVE9, " + 
				"        CHAVE10, " + 
				"        MSG, " + 
				"        CAMPO " + 
				" FROM LY_PROC_ANDAMENTO_LOG (NOLOCK) " + 
				" WHERE ID_PROC = :idProcesso " + 
				" ORDER BY ID_PROC, MSGID ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idProcesso", idProcesso);

		return (List<Ly_proc_andamento_log>) getRepositorio().buscarSQLDTO(sql, params, Ly_proc_andamento_log.class, queryAttributes);
		
	}
	
	@Override
	public DataMap obterArquivoSaidaProcesso(Long idProcesso, String nomeArquivo, String extensaoArquivo) {
		Validacoes.validarObjetoNuloOuVazio(idProcesso, "Código do Processo");
		Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
		Validacoes.validarObjetoNuloOuVazio(processo, "ServicoGrupoTurmaDestAuxDAO.solicitacao.criacao.turmas.nao.encontrada");
		
		// A null success flag is treated as not yet finished and raises a LyceumException instead
		// of returning a file.
		if (processo.getSucesso() == null)
			throw new LyceumException(MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.solicitacao.em.processamento"));
		DataMap arquivoMap = new DataMap();
		// On S the stored output bytes are returned; with nomeArquivo relatorio, id 42 and
		// extension csv the name becomes relatorio_42.csv. A flag other than S or N leaves the map
		// empty.
		if (processo.getSucesso().equals("S")) {
			arquivoMap.put("data", processo.getArquivo_saida());
			arquivoMap.put("fileName",new StringBuilder(String.valueOf(nomeArquivo)).append("_").append(idProcesso).append(".").append(extensaoArquivo).toString());
			arquivoMap.put("contentType", extensaoArquivo);
		}
		// On N the error message, or a fixed text when it is null, is returned as bytes under the
		// same file name, so the caller still receives a file.
		if (processo.getSucesso().equals("N")) {
			arquivoMap.put("data", (processo.getMsg_erro() == null ? "Erro na execução do processo. Tente novamente." : processo.getMsg_erro()).getBytes());
			arquivoMap.put("fileName",new StringBuilder(String.valueOf(nomeArquivo)).append("_").append(idProcesso).append(".").append(extensaoArquivo).toString());
			arquivoMap.put("contentType", extensaoArquivo);
		}
		return arquivoMap;
	}

	@Override
	public List<Ly_proc_andamento_log> listarPorId(String spid) {
		// Unlike listarPorIdProcesso, this query takes the id as text, reads only five columns and
		// takes no query attributes.
		String sql = " SELECT MSGID,CHAVE1,CHAVE2,MSG,CAMPO FROM LY_PROC_ANDAMENTO_LOG WHERE ID_PROC = :spid ";
		DataMap params = new DataMap();
		params.put("spid", spid);
		return getRepositorio().buscarSQLDTO(sql, params, Ly_proc_andamento_log.class);
	}
}
