/*
 * Spring service over LY_AUXTURMASERIE, the default assistants attached to a grade id. It adds no
 * validation of its own. Each of its two read queries binds gradeId as its only parameter and
 * returns DataMap rows from getRepositorio().buscarSqlMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxturmaserieDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie;

@Service("ServicoAuxturmaserieDAO")
public class ServicoAuxturmaserieDAOImpl extends ServicoAuxturmaserieDAOBase implements ServicoAuxturmaserieDAO {

	@Override
	protected void validarOperacao(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<DataMap> listarAssistenteEnsinoPadrao(Long gradeId) {

		// The LEFT JOIN keeps assistants with no bank record, with null bank columns. An assistant
		// whose person has several bank records is returned once per record.
		final String sql = " SELECT AT.AUXILIAR, P.NOME_COMPL, A.PESSOA PESSOAAUX, AT.FUNCAO, AT.ALUNO,              " +
				"        AT.MONITORIA_PAGA, C.BANCO, C.AGENCIA, C.CONTA_BANCO, C.TITULAR, C.OBS, AT.GRADE_ID         " +
				"         FROM LY_AUXTURMASERIE AT																	" +
				"			  	INNER JOIN LY_AUXILIAR  A ON AT.AUXILIAR = A.AUXILIAR						    	" +
				"					INNER JOIN LY_PESSOA P  ON A.PESSOA = P.PESSOA										" +
				"					LEFT JOIN LY_CONTA_DEP_BENEFICIO C ON A.PESSOA = C.PESSOA						    " +
				"   WHERE AT.GRADE_ID =:gradeId																			" +
				" ORDER BY AT.AUXILIAR																					    ";


		DataMap param = new DataMap();
		param.put("gradeId", gradeId);

		List<DataMap> busca = getRepositorio().buscarSqlMap(sql, param);

		return busca;
	}


	@Override
	public List<DataMap> listarGradeId(Long gradeId){
		// Finds the other grades with the same curso, turno, curriculo and serie as the given
		// grade that have at least one default assistant. The last condition leaves out the given
		// grade itself. DISTINCT collapses the one row per assistant that the join on
		// LY_auxturmaserie produces into one row per grade. For grade 10 with siblings 11 (two
		// assistants) and 12 (none), only 11 is returned, once.
		final String sql = "  Select distinct g1.GRADE, g1.GRADE_ID 													" +
		 				"	From ly_grade_serie g,LY_auxturmaserie a1, ly_grade_serie g1 									" +
		 				" 	Where g.grade_id =:gradeId   															        " +
		 				"	and g1.curso = g.curso																		 " +
		 				"	and g1.turno = g. turno 																	" +
		 				"	and g1.curriculo = g.curriculo 																" +
		 				"	and g1.serie = g.serie 																		" +
		 				"	and a1.grade_id = g1.grade_id 																" +
		 				"	and g.grade_id <> g1.grade_id																";

		DataMap param = new DataMap();
		param.put("gradeId", gradeId);

		List<DataMap> busca = getRepositorio().buscarSqlMap(sql, param);

		return busca;
	}
}
