/*
 * Reads the sponsor rows of one student from LY_PATROCINADORES and maps them to Ly_patrocinadores
 * objects, building on the inherited base DAO for everything else.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoPatrocinadoresDAOBase;
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;

@Service(value = "PatrocinadoresDAO")
public class ServicoPatrocinadoresDAOImpl extends ServicoPatrocinadoresDAOBase implements ServicoPatrocinadoresDAO
{
	
	private ServicoPosGraduacao servicoPosGraduacao;
   
    @Autowired
    public void setServicoPosGraduacao(final ServicoPosGraduacao p_servicoPosGraduacao) {
            servicoPosGraduacao = p_servicoPosGraduacao;
    }
	
	@Override
	public List<Ly_patrocinadores> listar(String p_aluno) 
	{
		// The student code is required because it is the only filter of the query.
		Validacoes.validarCampoObrigatorio(p_aluno, "Código do Aluno");

		// Only these four columns are selected, so the other fields of each returned
		// Ly_patrocinadores are left unfilled by the query.
		final StringBuilder consulta = new StringBuilder(" SELECT CHAVE, ALUNO, PATROCINADOR, NUM_MESES FROM LY_PATROCINADORES ");
		consulta.append(" WHERE ALUNO = :aluno");
		consulta.append(" ORDER BY CHAVE ");


		final Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("aluno", p_aluno);
		// Rows come back ordered by CHAVE, and an unknown student gives whatever buscarSQLDTO
		// yields for no rows.
		return getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_patrocinadores.class);
	}
	
	@Override
	protected void validarOperacao(Ly_patrocinadores entidadeVelha, Ly_patrocinadores entidadeNova, OperacaoDAO operacao) 
	{
	
	}
	
	
}
