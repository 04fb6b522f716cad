/*
 * Reads candidate manual rows from LY_MANUAL_CANDIDATO by contest code through the inherited
 * repository. It returns them as a list, as an existence check, or as a map shaped for a file
 * download. The validation hook adds no checks, so the base DAO's writes run without extra rules
 * from this class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoManualCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_manual_candidato;

@Service(value = "servicoManualCandidatoDAO")
public class ServicoManualCandidatoDAOImpl
	extends ServicoManualCandidatoDAOBase implements ServicoManualCandidatoDAO {

	@Override
	protected void validarOperacao(
		Ly_manual_candidato entidadeVelha,
		Ly_manual_candidato entidadeNova,
		OperacaoDAO operacao
	){
	}

	@Override
	public List<Ly_manual_candidato> listarManualCandidato(String concurso) {
		String sql = " SELECT * FROM LY_MANUAL_CANDIDATO WHERE CONCURSO = :concurso ";
		DataMap param = new DataMap();
		param.put("concurso", concurso);
		
		List<Ly_manual_candidato> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_manual_candidato.class);
		
		return retorno;
	}

	@Override
	public boolean existeManualCandidato(String concurso) {
		String sql = " SELECT 1 FROM LY_MANUAL_CANDIDATO WHERE CONCURSO =:concurso ";
		DataMap param = new DataMap();
		param.put("concurso", concurso);
		
		boolean retorno = getRepositorio().existeRegistroSql(sql, param);
		
		return retorno;
	}

	@Override
	@Transactional
	public DataMap obterManualCandidato(String concurso) {
		
		// Only this method runs the required-field check, labelled 'Concurso', before querying;
		// the other two methods send the code as given.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		
		String sql = " SELECT * FROM LY_MANUAL_CANDIDATO WHERE CONCURSO = :concurso ";
		DataMap param = new DataMap();
		param.put("concurso", concurso);
		
		// Single-result lookup, mapped straight into a Ly_manual_candidato.
		Ly_manual_candidato retorno = 
			(Ly_manual_candidato) getRepositorio().buscarResultadoUnicoSQLDTO(
				sql, 
				param, 
				Ly_manual_candidato.class
			);
		
		DataMap manualCandidato = new DataMap();
		
		// When no row is found, the caller gets an empty map rather than null.
		if(!Validacoes.ehNullOuVazio(retorno)) {
			manualCandidato.put("data", retorno.getManual());
			// Example: nomearq "manual" and extensao "pdf" give "manual.pdf"; contentType then
			// holds just "pdf", not a MIME type.
			manualCandidato.put("fileName", retorno.getNomearq() + "." + retorno.getExtensao());
			manualCandidato.put("contentType", retorno.getExtensao());
		}		
		
		return manualCandidato;
	}

}
