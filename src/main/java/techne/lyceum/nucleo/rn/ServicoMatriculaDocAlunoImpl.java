/*
 * Spring service for Ly_matricula_docalu records, built on the inherited DAO base that supplies
 * the repository used here. It overrides the base's validarOperacao hook, and obter reads a single
 * record by student, year and period.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMatriculaDocaluDAOBase;
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;

@Service("ServicoMatriculaDocAluno")
public class ServicoMatriculaDocAlunoImpl extends ServicoMatriculaDocaluDAOBase implements ServicoMatriculaDocAluno {

	@Override
	protected void validarOperacao(Ly_matricula_docalu entidadeVelha, Ly_matricula_docalu entidadeNova,OperacaoDAO operacao) 
	{
		
		if (operacao.equals(OperacaoDAO.ALTERACAO))
		{
						
		} 
		else if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			
		}

		
	}
	
	/**
	 * Binds aluno, ano and periodo as named parameters and expects at most one matching row,
	 * mapped directly onto Ly_matricula_docalu.
	 */
	@Override
	public Ly_matricula_docalu obter(String aluno, Short ano, Byte periodo) {
		
		StringBuilder sql = new StringBuilder(" select * from Ly_matricula_docalu where aluno = :aluno and ano = :ano and periodo = :periodo ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", aluno);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), pars, Ly_matricula_docalu.class);		
	}

}
