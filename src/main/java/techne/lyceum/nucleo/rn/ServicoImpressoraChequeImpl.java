/*
 * Looks up cheque-printer settings in LY_IMP_CHEQUE by machine name, as a Spring service that runs
 * SQL through the injected Repositorio. Both methods reject a missing machine name first, then
 * match it case-insensitively.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service("servicoImpressoraCheque")
public class ServicoImpressoraChequeImpl implements ServicoImpressoraCheque {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	//------------------------------------------------
	// Métodos Públicos utilizados na RN
	//------------------------------------------------
	
	@Override
	@Transactional
	public Boolean existeImpressoraCheque(String maquina) {
		Validacoes.validarCampoObrigatorio(maquina, "Máquina");
		
		String sql = " SELECT 1 "
					  + "FROM LY_IMP_CHEQUE "
					  + " WHERE UPPER(MAQUINA) = :maquina ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		// Upper-casing the parameter pairs with UPPER(MAQUINA) in the query, so 'caixa01' and
		// 'CAIXA01' find the same row; dropping either side would make the match case-sensitive.
		params.put("maquina", maquina.toUpperCase());
		
		return this.repositorio.existeRegistroSql(sql, params);
	}


	@Override
	@Transactional
	public DataMap obterConfiguracaoImpressora(String maquina) {
		Validacoes.validarCampoObrigatorio(maquina, "Máquina");
		
		String sql = " SELECT tipo_porta, "
						  + "        porta, "
						  + "        taxa_transf, "
						  + "        comando "
						  + " FROM LY_IMP_CHEQUE " 
						  + " WHERE UPPER(MAQUINA) = :maquina";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("maquina", maquina.toUpperCase());
		
		// The single matching row comes back as a DataMap holding tipo_porta, porta, taxa_transf
		// and comando.
		return this.repositorio.buscaResultadoUnicoSql(sql, params);
	}

}
