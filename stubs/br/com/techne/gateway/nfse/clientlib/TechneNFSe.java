// Stand-in for the Techne NFS-e gateway client br.com.techne.gateway.nfse.clientlib.TechneNFSe (not
// served by any registry). No tax server is reached: the batch is checked the way the server checks it
// and, when valid, each RPS is taken as authorised with the NFS-e number equal to its RPS number; the
// answer describes the last RPS of the batch. A faulty batch is answered with mensagemException only.
package br.com.techne.gateway.nfse.clientlib;

import java.util.List;

import br.com.techne.gateway.nfse.webservice.rest.domain.EnviaLoteRPSParametro;
import br.com.techne.gateway.nfse.webservice.rest.domain.EnviaRPSRetorno;
import br.com.techne.gateway.nfse.webservice.rest.domain.RPS;

public class TechneNFSe {

	public EnviaRPSRetorno enviaRPS(EnviaLoteRPSParametro lote) {
		List<RPS> lista = lote.getListaRPS();
		String erro = null;
		if (lote.getIdCliente() == null || vazio(lote.getChaveSecreta())) erro = "Cliente não autenticado";
		else if (vazio(lote.getCpfCnpjRemetente())) erro = "CPF/CNPJ do remetente não informado";
		else if (lote.getNumeroLote() == null) erro = "Número do lote não informado";
		else if (lista == null || lista.isEmpty()) erro = "Lote sem RPS";
		else for (RPS rps : lista) {
			String prefixo = "RPS " + rps.getNumero() + ": ";
			if (rps.getNumero() == null) erro = "RPS sem número";
			else if (rps.getDataEmissao() == null) erro = prefixo + "data de emissão não informada";
			else if (rps.getValorServico() == null || rps.getValorServico().signum() <= 0) erro = prefixo + "valor do serviço inválido";
			else if (rps.getPrestador() == null || vazio(rps.getPrestador().getCpfCnpj())) erro = prefixo + "prestador sem CPF/CNPJ";
			else if (rps.getTomador() == null || vazio(rps.getTomador().getCpfCnpj())) erro = prefixo + "tomador sem CPF/CNPJ";
			else if (vazio(rps.getDiscriminacaoServico())) erro = prefixo + "discriminação do serviço não informada";
			if (erro != null) break;
		}
		if (erro != null) return new EnviaRPSRetorno(null, erro, lote.getNumeroLote(), null);
		RPS ultimo = lista.get(lista.size() - 1);
		String situacao = Integer.valueOf(2).equals(ultimo.getSituacao()) ? "Cancelada" : "Autorizada";
		return new EnviaRPSRetorno(situacao, null, lote.getNumeroLote(), ultimo.getNumero());
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
