/*
 * Spring service that lists LY_DADOS_TRAB_CONCL rows for one student and guards writes through
 * ServicoPosGraduacao. Listing requires the student code. An update is refused when the student's
 * situation is Concluido, unless permiteModPos allows it. Every removal is refused, and inserts
 * pass unchecked.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoDadosTrabConclDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_trab_concl;

@Service("servicoDadosTrabConclDAO")
public class ServicoDadosTrabConclDAOImpl extends ServicoDadosTrabConclDAOBase implements ServicoDadosTrabConclDAO {

	/**
	 * Injected through the setter below; only validarOperacao uses it, for the update check.
	 */
	private ServicoPosGraduacao servicoPosGraduacao;

	@Autowired
	public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
		this.servicoPosGraduacao = servicoPosGraduacao;
	}

	@Override
	public List<Ly_dados_trab_concl> listar(String aluno) {
		
		//valida o codigo do aluno
		Validacoes.validarCampoObrigatorio(aluno, "C\u00f3digo do Aluno");
		
		StringBuilder consulta = new StringBuilder(" SELECT * FROM LY_DADOS_TRAB_CONCL ");
		// The student code is bound to :aluno; with no ORDER BY, the database decides the row
		// order.
		consulta.append(" WHERE ALUNO = :aluno ");
	
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", aluno);
		List<Ly_dados_trab_concl> lista = getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_dados_trab_concl.class);
		
		return lista;
	}

	@Override
	protected void validarOperacao(Ly_dados_trab_concl entidadeVelha, Ly_dados_trab_concl entidadeNova,
			OperacaoDAO operacao) {
		
		// Only updates consult ServicoPosGraduacao, so inserts go through with no check.
		if(operacao.equals(OperacaoDAO.ALTERACAO)){
			String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());
			// A null situation counts as not concluded, so the update proceeds; a Concluido
			// student can still be updated when permiteModPos returns true.
			if((situacaoAluno != null && situacaoAluno.equals("Concluido")) 
					&& !servicoPosGraduacao.permiteModPos(entidadeNova.getAluno())){
				throw new LyceumException(Mensagem.get("ServicoDadosTrabConclDAO.alteracao.nao.permitido.curso.concluido"));
			}
		}
		
		// Every removal is rejected, whatever entities are passed.
		if(operacao.equals(OperacaoDAO.REMOCAO)){
			throw new LyceumException(Mensagem.get("ServicoDadosTrabConclDAO.remocao.nao.permitido"));
		}
	}//validar operacao
}
