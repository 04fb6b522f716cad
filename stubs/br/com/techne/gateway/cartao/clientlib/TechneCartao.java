// Stand-in for the Techne card gateway client br.com.techne.gateway.cartao.clientlib.TechneCartao (not
// served by any registry). No gateway is reached: a well-formed payment is refused by the card operator
// ("ERRO-005") unless a test calls setAprovarParaTestes(true); malformed requests get "ERRO-001".
// A cancellation succeeds ("0") only for a transaction this stand-in approved and has not cancelled yet. A transaction's
// id has 20 characters, as an acquirer's TID (the program keeps it as the credit's NSU_HOST, varchar(20)).
package br.com.techne.gateway.cartao.clientlib;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoParametro;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoRetorno;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaPagamentoParametro;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaPagamentoRetorno;

public class TechneCartao {
	private static volatile boolean aprovar;
	private static final Set<String> APROVADAS = Collections.synchronizedSet(new HashSet<String>());

	/** For tests only: makes the stand-in approve well-formed payments. */
	public static void setAprovarParaTestes(boolean aprova) { aprovar = aprova; }

	public static RealizaPagamentoRetorno realizaPagamento(RealizaPagamentoParametro p, Boolean ehProducao) {
		String ref = p.getNumReferencia();
		if (vazio(p.getIdCliente()) || vazio(p.getChaveCliente()))
			return new RealizaPagamentoRetorno("ERRO-001", "Cliente não autenticado", ref, null, null, null);
		BigDecimal valor;
		try {
			valor = new BigDecimal(p.getValorTotal());
		} catch (RuntimeException e) {
			valor = BigDecimal.ZERO;
		}
		if (valor.signum() <= 0 || vazio(p.getNumCartao()) || vazio(p.getMesValidadeCartao()) || vazio(p.getAnoValidadeCartao()))
			return new RealizaPagamentoRetorno("ERRO-001", "Dados do pagamento inválidos", ref, null, null, null);
		String idTransacao = UUID.nameUUIDFromBytes((p.getIdCliente() + ref + p.getValorTotal()).getBytes()).toString().replace("-", "")
				.substring(0, 20);
		String nsu = String.valueOf(Math.abs(idTransacao.hashCode()));
		if (!aprovar)
			return new RealizaPagamentoRetorno("ERRO-005", "Transação não autorizada pela operadora", ref, nsu, null, idTransacao);
		APROVADAS.add(idTransacao);
		return new RealizaPagamentoRetorno("0", "Transação autorizada", ref, nsu, nsu.substring(0, Math.min(6, nsu.length())), idTransacao);
	}

	public RealizaCancelamentoOuEstornoRetorno realizaCancelamentoOuEstorno(RealizaCancelamentoOuEstornoParametro p, Boolean ehProducao) {
		if (vazio(p.getIdCliente()) || vazio(p.getChaveCliente())) return new RealizaCancelamentoOuEstornoRetorno("ERRO-001");
		return new RealizaCancelamentoOuEstornoRetorno(APROVADAS.remove(p.getIdTransacao()) ? "0" : "ERRO-007");
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
