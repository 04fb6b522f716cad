/*
 * Gathers fiscal-printer data for one machine. It reads the Ly_imp_fiscal entity keyed by the
 * machine name and runs S_VALIDA_IMPRESSORA through a ValidaImpressoraTD, which carries inputs in
 * and results out. The combined method merges both into an ImpressoraFiscalTD, and the procedure
 * runs even when no printer is registered.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.S_valida_impressora;
import techne.lyceum.nucleo.tabela.Ly_imp_fiscal;
import techne.lyceum.nucleo.td.ImpressoraFiscalTD;
import techne.lyceum.nucleo.td.ValidaImpressoraTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoImpressora")
public class ServicoImpressoraImpl implements ServicoImpressora {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	public Ly_imp_fiscal obtemImpressoraFiscal(String maquina) {
		Validacoes.ehNullOuVazio(maquina);
		// The machine name is passed directly as the entity id to buscarPorId.
		Ly_imp_fiscal impressoraFiscal = this.repositorio.buscarPorId(maquina, Ly_imp_fiscal.class);
		
		return impressoraFiscal;
	}

	
	@Override
	@Transactional
	public void executaEPSValidaImpressora(ValidaImpressoraTD td) {
		Validacoes.validarCampoObrigatorio(td, "DTO da procedure S_VALIDA_IMPRESSORA.");
	
		S_valida_impressora.Params pars = new S_valida_impressora.Params();
		// Values are converted on the way in: valida goes through Formatador.toSN, and vias goes
		// from a short to a BigDecimal. On the way out, an empty result becomes null and only the
		// first character of P_VALIDA is turned into a boolean.
		pars.setP_valida(Formatador.toSN(td.getValida()));
		pars.setP_vias(td.getVias() == null ? null : new BigDecimal(td.getVias().shortValue()));
		S_valida_impressora.execute(this.repositorio, pars);
		
		td.setValida(Validacoes.ehNullOuVazio(pars.getP_valida()) ? null : Formatador.charToBoolean(pars.getP_valida().charAt(0)));
		td.setVias(Validacoes.ehNullOuVazio(pars.getP_vias()) ? null : pars.getP_vias().shortValue());
	}
	
	
	@Override
	@Transactional
	public ImpressoraFiscalTD obtemImpressoraFiscalEExecutaEPSValidaImpressora(String maquina) {
		ImpressoraFiscalTD impressoraTD = new ImpressoraFiscalTD();
		ValidaImpressoraTD validaImpressoraTD = new ValidaImpressoraTD();
		
		Ly_imp_fiscal ly_imp_fiscal = obtemImpressoraFiscal(maquina);
		// Receives a newly created TD, so the procedure's inputs are whatever that TD holds by
		// default; valida and vias are copied from it afterwards.
		executaEPSValidaImpressora(validaImpressoraTD);
				
		
		// With no entity found, the result carries only the confirmation message plus valida and
		// vias. Otherwise the printer code, command, port and the given machine name are copied
		// in.
		if (Validacoes.ehNullOuVazio(ly_imp_fiscal)) 
			impressoraTD.setMsg("Não existe nenhuma impressora fiscal cadastrada no sistema." +
								"Não será possível emitir recibo. Confirma o pagamento do serviço?");
		else {
			impressoraTD.setCodImpFiscal (ly_imp_fiscal.getCod_imp_fiscal());
			impressoraTD.setComando      (ly_imp_fiscal.getComando());
			impressoraTD.setMaquina      (maquina);
			impressoraTD.setPorta        (ly_imp_fiscal.getPorta());
		}
		
		impressoraTD.setValida(validaImpressoraTD.getValida());
		impressoraTD.setVias  (validaImpressoraTD.getVias());
		
		return impressoraTD;
	}
}
