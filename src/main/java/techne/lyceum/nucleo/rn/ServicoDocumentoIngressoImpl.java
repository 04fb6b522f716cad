/*
 * Lists entry documents through JPQL. Each of the three filters is optional, and the DISTINCT
 * projection returns code, name and pre-enrolment block flag.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Formatador;

/**
 * Implementa&ccedil;&atilde;o do servi&ccedil;o que gerencia os Documentos do
 * Ingresso no Lyceum.
 *
 */
@Service("servicoDocumentoIngresso")
public class ServicoDocumentoIngressoImpl implements ServicoDocumentoIngresso {

	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public List<DataMap> listarDocumentosIngresso(String codDocumento, String nome, Boolean bloqueiaPreMatr) {
		// Each condition is true either when its parameter is null or when the field matches, so a
		// null argument removes that filter. With all three null, every document is returned.
		String consulta = "SELECT DISTINCT d.codDocumento as codDocumento, d.nome as nome, d.bloqueiaPreMatr as bloqueiaPreMatr " +
				"FROM DocumentoIngresso d WHERE " +
				"(((:codDocumento is not null) and (d.codDocumento = :codDocumento)) or (:codDocumento is null)) and " +
				"(((:nome is not null) and (d.nome like :nome)) or (:nome is null)) and " +
				"(((:bloqueiaPreMatr is not null) and (d.bloqueiaPreMatr = :bloqueiaPreMatr)) or (:bloqueiaPreMatr is null)) ";

		List<DataMap> dadosDocumentosIngresso = null;

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocumento", codDocumento);
		// Wraps the name for a contains match. For example, "RG" becomes "%RG%".
		pars.put("nome", nome == null ? null : '%' + nome + '%');
		// The Boolean is converted with Formatador.toSN before binding, so it is compared in the
		// form that helper produces.
		pars.put("bloqueiaPreMatr", Formatador.toSN(bloqueiaPreMatr));

		dadosDocumentosIngresso = repositorio.buscarJPQLMap(consulta, pars);

		return dadosDocumentosIngresso;
	}
}
