/*
 * Reads the edital documents stored per concurso. It lists them, tests whether one exists, and
 * turns a single row into the data, fileName and contentType map used for file downloads. All
 * three queries filter LY_EDITAL_CONCURSO on the same CONCURSO parameter.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoEditalConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_edital_concurso;

@Service("servicoEditalConcursoDAO")
public class ServicoEditalConcursoDAOImpl extends ServicoEditalConcursoDAOBase implements ServicoEditalConcursoDAO {

	@Override
	protected void validarOperacao(Ly_edital_concurso pEntidadeVelha, Ly_edital_concurso pEntidadeNova,
			OperacaoDAO pOperacao) {
		
	}
	
	@Override
	public List<Ly_edital_concurso> listarEditarConcurso(String pConcurso){
		String sql = " SELECT * FROM LY_EDITAL_CONCURSO WHERE CONCURSO = :concurso ";
		DataMap param = new DataMap();
		param.put("concurso",pConcurso);
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_edital_concurso.class);
	}
	
	@Override
	public boolean existeEditalConcurso(String pConcurso) {
		// Selects a constant, so only the presence of a row is read and the stored document is
		// not.
		String sql = " SELECT 1 FROM LY_EDITAL_CONCURSO WHERE CONCURSO = :concurso ";
		DataMap param = new DataMap();
		param.put("concurso",pConcurso);
		return this.getRepositorio().existeRegistroSql(sql, param);
	}
	
	@Override
	@Transactional
	public DataMap obterEditalConcurso(String pConcurso) {
		Validacoes.validarCampoObrigatorio(pConcurso, "Concurso");
		String sql = " SELECT * FROM LY_EDITAL_CONCURSO WHERE CONCURSO = :concurso ";
		DataMap param = new DataMap();
		param.put("concurso",pConcurso);
		Ly_edital_concurso retorno = this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_edital_concurso.class);
		DataMap editalConcurso = new DataMap();
		// When no row is found the method returns an empty map instead of throwing, so callers
		// must handle the missing keys.
		if(!Validacoes.ehNullOuVazio(retorno)) {
			editalConcurso.put("data",retorno.getEdital());
			// The name and extension are joined with a dot. For example nomearq 'edital' and
			// extensao 'pdf' give 'edital.pdf', while contentType receives the bare 'pdf'.
			editalConcurso.put("fileName",retorno.getNomearq() + "." + retorno.getExtensao());
			editalConcurso.put("contentType",retorno.getExtensao());
			}
		return editalConcurso;
	}

}
