package techne.lyceum.nucleo.rn;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.encoding.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.td.ParametrosPagamentoCliSiTefTD;
import techne.lyceum.nucleo.td.ParametrosRetornoPagamentoCliSiTefTD;
import techne.lyceum.util.Validacoes;

/**
 * Serviço para o recurso TEF que realiza pagamentos utilizando um PINPad e o
 * uso do CliSiTef.
 * 
 *
 */
@Service("servicoTef")
public class ServicoTefImpl implements ServicoTef {

	/**
	 * Injected through the constructor and used for every configuration query.
	 */
	private Repositorio repositorio;
	
	@Autowired
	public ServicoTefImpl(Repositorio repositorio){
		this.repositorio = repositorio;
	}
	
	/**
	 * Verifica a existencia das configurações de acesso ao serviço de 
	 * pagamento CliSiTef.
	 * 
	 * @return Verdadeiro se houver configurações de acesso ao CliSiTef.
	 */
	@Override
	@Transactional
	public Boolean verificaExistenciaCliSitef(String maquina) {
		// Campo obrigatório
		Validacoes.validarCampoObrigatorio(maquina, "Máquina");
		
		// Verificação
		String sql = " SELECT 1 " 
				+ " FROM LY_CONFIG_CLISITEF "  
				+ " WHERE MAQUINA = :maquina ";

		// Busca de parâmetros
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("maquina", maquina);
		// Verificação
		if (repositorio.existeRegistroSql(sql, params)) {
			// True when at least one configuration row exists for the machine.
			return true;
		}
		
		return false;
	}
	
	/**
	 * Verifica e ojetem as configurações de acesso ao serviço de pagamento
	 * CliSiTef.
	 * @return DataMap
	 * @throws LyceumException, Se validaExistencia for verdadeiro e não houver
	 * 		   configuração existente.
	 */
	@Override
	public DataMap obterConfiguracoesCliSitef(String maquina, 
			Boolean validaExistencia) {
		// Retorno
		DataMap config = null;
		
		// Campo obrigatório
		Validacoes.validarCampoObrigatorio(maquina, "Máquina");

		// Busca de config
		String sql = " SELECT maquina, loja, terminal, ip_clisitef "
				+ " FROM LY_CONFIG_CLISITEF " 
				+ " WHERE MAQUINA = :maquina ";

		// Busca de parâmetros
		Map<String, Object> params = new HashMap<String, Object>();
		// buscaResultadoUnicoSql reads a single row, so one configuration per machine is expected.
		params.put("maquina", maquina);
		// Busca
		config = repositorio.buscaResultadoUnicoSql(sql, params);
		// Verifica
		if (validaExistencia && Validacoes.ehNullOuVazio(config)) {
			// validaExistencia is unboxed here, so it must not be null. When it is false, a
			// missing configuration is returned to the caller as-is.
			throw new LyceumException(
					MensagemLyceum.get("ServicoTef.obter.configuracoes.clisitef.nao.encontrada"));
		}
		
		return config;
	}

	/**
	 * Verifica se existe comunicação com o Servlet de acesso a Aplicação 
	 * instalada no servidor de negócio.
	 * @param parametrosTD
	 * @return boolean
	 */
	@Override
	public Boolean existeComunicacaoServlet(ParametrosPagamentoCliSiTefTD parametrosTD) {
		// Any failure, such as a bad address, network error or serialization error, is caught
		// below and leaves this false.
		Boolean ok = false;
		try {
			// monto um datamap na mão..                     
			DataMap dmNormal = new DataMap();

			// Cria o TD....
			ParametrosRetornoPagamentoCliSiTefTD testeRetornoSitef = new ParametrosRetornoPagamentoCliSiTefTD();
			
			// Cria uma lista teste de log para fechar TD.
			List<Ly_cartao_log> listaLogsTeste = new ArrayList<Ly_cartao_log>();
			
			// The probe sends a return TD shaped like a real one, with a single empty log entry in
			// its list.
			listaLogsTeste.add(new Ly_cartao_log());
			// Faz o set do valor...
			testeRetornoSitef.setListaLog(listaLogsTeste);
			
			// Coloca objeto no DataMap
			dmNormal.put("parametrosRetornoPagamentoCliSiTefTD", testeRetornoSitef);

			// the output stream
			ByteArrayOutputStream bytesSerializados = new ByteArrayOutputStream();
			// Everything put in dmNormal must be Serializable. The bytes are Base64-encoded and
			// then URL-encoded, so they can travel as a query parameter.
			ObjectOutputStream saidaSerializada = new ObjectOutputStream(bytesSerializados);
			saidaSerializada.writeObject(dmNormal);
			// encoding the URL
			String strDmSerializado = URLEncoder.encode(Base64.encode(bytesSerializados.toByteArray()), "UTF-8");

			// The servlet address must carry no query string of its own, since "?dataMap=" is
			// appended directly. The whole payload travels in the URL.
			URL url = new URL(parametrosTD.getEnderecoServlet()
					+ "?dataMap=" + strDmSerializado);

			// Cria uma conexão 
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();

			// Prepara os dados da requisição
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setDefaultUseCaches(false);

			// Colhe o retorno da chamada do servlet
                            // Get Response 
            InputStream in = connection.getInputStream();
            // The response is read with the platform's default charset.
            BufferedReader rd = new BufferedReader(new InputStreamReader(in));
            
            String linha = null, resposta = "";
            // Lines are joined without separators; only the "Erro:" marker is inspected.
            while ((linha = rd.readLine()) != null) {
                    System.out.println("Resposta do Servlet: " + linha);
                    resposta += linha;
            }
            rd.close();

            // Se conseguiu recuperar a mensagem do servldet...
            if(resposta != null && !resposta.contains("Erro:")) {
            	// Any response without "Erro:" counts as reachable, including an empty body.
            	ok = true;
            }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ok;
	}

}
