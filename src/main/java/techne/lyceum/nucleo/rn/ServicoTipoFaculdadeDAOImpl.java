/*
 * Lists faculty-type rows with the unit's full name and the course name joined in. Inserts go
 * through hand-written SQL after the full insert validation chain, and the generated key is
 * recorded on the entity. The operation hook adds no rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoFaculdadeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_faculdade;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_faculdade.
 */
@Service("servicoTipoFaculdadeDAO")
public class ServicoTipoFaculdadeDAOImpl extends ServicoTipoFaculdadeDAOBase implements ServicoTipoFaculdadeDAO
{
	@Override
	public List<Ly_tipo_faculdade> listar ()
	{
		// The LEFT JOIN on course keeps rows whose curso has no match. The INNER JOIN on unidade
		// ensino drops rows whose faculdade matches no unit.
		String sql = new String("SELECT F.*, U.NOME_COMP, C.NOME FROM LY_TIPO_FACULDADE F left JOIN LY_CURSO C ON F.CURSO = C.CURSO INNER JOIN LY_UNIDADE_ENSINO U ON F.FACULDADE = U.UNIDADE_ENS");
		return getRepositorio().buscarSQLDTO(sql, Ly_tipo_faculdade.class);
	}

	/**
	 * Empty body: no operation-specific rule applies to this table.
	 */
	@Override
	protected void validarOperacao (Ly_tipo_faculdade entidadeVelha, Ly_tipo_faculdade entidadeNova,
			OperacaoDAO operacao)
	{

	}

	@Override
	public Ly_tipo_faculdade incluirNaMao (Ly_tipo_faculdade obj)
	{
		Ly_tipo_faculdade entidadeNova = obj;
		// The checks run with no old entity and INSERCAO, in order: fields, primary key, unique
		// key, foreign key, references, then operation. Any that throws stops the insert before
		// the SQL runs.
		this.validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
        this.validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
        this.validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
        this.validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
        this.validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
        this.validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
        
        String sql = "insert into Ly_tipo_faculdade (FACULDADE,CURSO,TIPO) "
                         + "                             values (:faculdade,:curso,:tipo)";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("faculdade", entidadeNova.getFaculdade());
		param.put("curso", entidadeNova.getCurso());
		param.put("tipo", entidadeNova.getTipo());

		// The generated key comes back as text and is parsed into a Long. The instance passed in
		// is the one that gets the key and is returned, so the caller's object is changed.
		String retorno = this.getRepositorio().executaInsert(sql, param);
		entidadeNova.setChave(new Long(retorno));
		return entidadeNova;
	}
}
