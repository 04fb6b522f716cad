/*
 * Spring service that lists a student's LY_DADOS_VESTIBULAR records, joined with course and
 * LY_OUTRAS_FACULDADES columns, newest period first. Every insert or update must carry five
 * fields. Removals pass validarOperacao with no check at all.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDadosVestibularDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;
import techne.lyceum.util.Validacoes;

@Service("servicoDadosVestibularDAO")
public class ServicoDadosVestibularDAOImpl  extends ServicoDadosVestibularDAOBase implements ServicoDadosVestibularDAO {

	@Override
	public List<Ly_dados_vestibular> listar(String aluno) {

		// The student code is checked before any SQL is built.
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");

		// The LEFT JOINs keep records whose course or institution code has no match, and the
		// joined columns then come back null. Sorting by ANO and then SEMESTRE, both descending,
		// puts the latest period first.
		String sql = " SELECT dv.*, c.CURSO, C.NOME, ot.OUTRA_FACULDADE, ot.NOME_COMP"
				   + " FROM LY_DADOS_VESTIBULAR dv "
				   + " LEFT JOIN LY_CURSO c ON dv.CURSO = c.CURSO "
				   + " LEFT JOIN LY_OUTRAS_FACULDADES ot ON ot.OUTRA_FACULDADE = dv.OUTRA_FACULDADE "
				   + " WHERE ALUNO =:aluno "
				   + " ORDER BY  DV.ANO DESC , DV.SEMESTRE DESC";
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_dados_vestibular.class);
	}

	@Override
	protected void validarOperacao(Ly_dados_vestibular entidadeVelha, Ly_dados_vestibular entidadeNova, OperacaoDAO operacao) {
		// The five fields are checked in this order, so the Periodo check runs first when several
		// are blank; REMOCAO and any other operation skip all five.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
			Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Periodo");
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
			Validacoes.validarCampoObrigatorio(entidadeNova.getOutra_faculdade(), "Institui\u00e7\u00e3o");
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
			Validacoes.validarCampoObrigatorio(entidadeNova.getTipo_vestibular(), "Tipo");
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
			Validacoes.validarCampoObrigatorio(entidadeNova.getClassificacao(), "Classifica\u00e7\u00e3o Geral");
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
			Validacoes.validarCampoObrigatorio(entidadeNova.getClassif_curso(), "Classifica\u00e7\u00e3o do Curso");
	}
}
