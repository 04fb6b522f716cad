/*
 * Reads and archives student contract records in LY_CONTRATO_ALUNO. Lookups run by contract id or
 * by student, year and period, and one listing merges active and removed contracts that have
 * images. Removal copies the contract, and its image if one exists, into the removed-contract
 * tables through the injected DAOs, then deletes the originals. exibeContratoLogin uses the online
 * options, the enrollment configuration and the latest accepted removed and active contracts to
 * decide whether the contract must be shown at login.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.dao.ServicoContratoAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contr_alu_img_remov;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;
import techne.lyceum.nucleo.tabela.Ly_contrato_removido;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoContratoAlunoDAO")
public class ServicoContratoAlunoDAOImpl extends ServicoContratoAlunoDAOBase implements ServicoContratoAlunoDAO {
	
	@Autowired
	private ServicoContratoAlunoImgDAO servicoContratoAlunoImgDAO;
	
	@Autowired
	private ServicoContratoRemovidoDAO servicoContratoRemovidoDAO;
	
	@Autowired
	private ServicoContratoRemovidoImgDAO servicoContratoRemovidoImgDAO;
	
	@Autowired
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	/**
	 * Left empty, so inserts, updates and deletes of this entity get no extra checks from this
	 * class.
	 */
	@Override
  protected void validarOperacao(Ly_contrato_aluno entidadeVelha, Ly_contrato_aluno entidadeNova,
	    OperacaoDAO operacao) {
		
	}

	/**
	 * Resolves one contract by its numeric id. The id is required and checked before the query
	 * runs, and the single matching row is mapped onto Ly_contrato_aluno.
	 */
	@Override
  public Ly_contrato_aluno buscarContratoAluno(Long idContrato) {
		Validacoes.validarCampoObrigatorio(idContrato, "Id do Contrato do Aluno");
		String sql = "select * from Ly_contrato_aluno where id_contrato_aluno = :idContrato";
		Map<String, Object> param = new HashMap<>();
		param.put("idContrato", idContrato);
	  return (Ly_contrato_aluno) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_contrato_aluno.class);
  }
	
	/**
	 * All three keys are mandatory, so a partial key is rejected rather than widening the query to
	 * more periods.
	 */
	@Override
	public List<Ly_contrato_aluno> listarContratosAluno(String aluno, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		String sql = "select * from Ly_contrato_aluno where aluno = :aluno and ano = :ano and periodo = :periodo ";
		Map<String, Object> param = new HashMap<>();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);
	  return getRepositorio().buscarSQLDTO(sql, param, Ly_contrato_aluno.class);
	}
	
	@Override
	public List<DataMap> listarContratosAluno(String codAluno, Long ofertaCurso) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);		
		StringBuilder sql = new StringBuilder();
		// First half of the UNION lists removed contracts joined with their image rows on student,
		// year, period and key. ID_CONTRATO_ALUNO is null here because removed rows are identified
		// by CHAVE. Both halves must keep the same column order and count for the UNION to be
		// valid.
		sql.append(" SELECT null as ID_CONTRATO_ALUNO, ");	
		sql.append("c.CHAVE, c.ALUNO, c.ANO, c.PERIODO, ");
		sql.append("CODIGO_HASH, 'Removido' as TIPO ");
		sql.append(" FROM LY_CONTR_ALU_IMG_REMOV ci ");
		sql.append("inner join LY_CONTRATO_REMOVIDO c on c.ALUNO = ci.ALUNO ");
		sql.append("and c.ANO = ci.ANO ");
		sql.append("and c.PERIODO = ci.PERIODO ");
		sql.append("and c.CHAVE = ci.CHAVE ");		
		sql.append(" where c.aluno = :codAluno ");
		// The offer filter is appended to each half separately so that both sides are restricted.
		// Putting ofertaCurso into the map a second time just overwrites the same value.
		if(ofertaCurso != null){
			sql.append(" AND OFERTA_DE_CURSO = :ofertaCurso ");
			pars.put("ofertaCurso", ofertaCurso);
		}
		sql.append(" UNION");
		// Second half lists active contracts. Because it uses an inner join on
		// LY_CONTRATO_ALUNO_IMG, a contract with no image row is left out of the result; CHAVE is
		// null and TIPO is 'Ativo'.
		sql.append(" select c.ID_CONTRATO_ALUNO, null as CHAVE, ALUNO, c.ANO, c.PERIODO, ");
		sql.append("CODIGO_HASH, 'Ativo' as TIPO ");
		sql.append(" from LY_CONTRATO_ALUNO c ");
		sql.append(" inner join LY_CONTRATO_ALUNO_IMG i on c.ID_CONTRATO_ALUNO = i.ID_CONTRATO_ALUNO ");
		sql.append(" where aluno = :codAluno ");
		if(ofertaCurso != null){
			sql.append(" AND OFERTA_DE_CURSO = :ofertaCurso ");
			pars.put("ofertaCurso", ofertaCurso);
		}
		// Sorts the merged result newest first, by year and then by period.
		sql.append(" ORDER BY c.ANO desc, c.PERIODO desc");
		List<DataMap> retorno = new ArrayList<>();
		retorno = getRepositorio().buscarSqlMap(sql.toString(), pars);			
		return retorno;	
	}
	
	/**
	 * Reads only LY_CONTRATO_ALUNO, so an offer that appears only on removed contracts is not
	 * returned. DISTINCT collapses repeated offers to one row each.
	 */
	@Override
	public List<DataMap> listarOfertasCursosContratos(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);		
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT C.OFERTA_DE_CURSO, O.DESCRICAO_COMPL FROM LY_CONTRATO_ALUNO C ");
		sql.append(" INNER JOIN LY_OFERTA_CURSO O ON C.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO ");
		sql.append(" WHERE C.ALUNO = :codAluno ");
		List<DataMap> retorno = new ArrayList<>();
		retorno = getRepositorio().buscarSqlMap(sql.toString(), pars);			
		return retorno;	
	}

	/**
	 * Steps run in a fixed order: the removed row is inserted first because its CHAVE keys the
	 * removed image, the image is copied and deleted next, and the active contract is deleted
	 * last.
	 */
	@Override
  public void removerContratoAlunoEInserirContratoRemovido(Long idContrato) {
		Validacoes.validarCampoObrigatorio(idContrato, "Id do Contrato do Aluno");
	  Ly_contrato_aluno contrato = buscarContratoAluno(idContrato);
	  Ly_contrato_removido removido = new Ly_contrato_removido();
	  removido.setAluno(contrato.getAluno());
	  removido.setAno(contrato.getAno());
	  removido.setPeriodo(contrato.getPeriodo());
	  removido.setContrato_aceito(contrato.getContrato_aceito());
	  removido.setOferta_de_curso(contrato.getOferta_de_curso());
	  removido.setData_aceite(contrato.getData_aceite());
	  // The instance returned by incluir is kept, because its getChave is what the removed image
	  // row receives.
	  removido = (Ly_contrato_removido) servicoContratoRemovidoDAO.incluir(removido);
	  Ly_contrato_aluno_img contratoImg = servicoContratoAlunoImgDAO.buscarContratoAlunoImg(idContrato);
	  // If there is no image, only the contract is archived. Such a removed contract then has no
	  // image row and is left out of the combined listing's inner join.
	  if(!Validacoes.ehNullOuVazio(contratoImg)) {
	  	Ly_contr_alu_img_remov img = new Ly_contr_alu_img_remov();
	  	img.setAluno(contrato.getAluno());
	  	img.setAno(contrato.getAno());
	  	img.setPeriodo(contrato.getPeriodo());
	  	img.setChave(removido.getChave());
	  	img.setCodigo_hash(contratoImg.getCodigo_hash());
	  	img.setImagem(contratoImg.getImagem());
	  	servicoContratoRemovidoImgDAO.incluir(img);
	  	servicoContratoAlunoImgDAO.remover(contratoImg);
	  }
	  remover(contrato);
  }
	
	/**
	 * Returns true only when the first online-options row enables the contract at login and the
	 * student's enrollment configuration requires acceptance. In addition, the latest accepted
	 * removed contract must be newer than the latest accepted active one.
	 */
	@Override
  public boolean exibeContratoLogin(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		boolean exibeContratoLogin = false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Only the first online-options row is consulted. If the list is empty or its flag
		// converts to false, the configuration is never read and the result stays false.
		if(!Validacoes.ehNullOuVazio(opcoesOnline) &&
				Formatador.stringToBoolean(opcoesOnline.get(0).getAol_contrato_no_login())) {
			ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatriculaSemValidacao(aluno);
			if(configMatricula != null) {
				exibeContratoLogin = configMatricula.getAceite();
			}
		}
		boolean exibeContrato = false;
		if(exibeContratoLogin) {
			// Newest first, by year and then period, so the row read is meant to be the most
			// recent accepted removal.
			String sql = "select ano, periodo from ly_contrato_removido where aluno = :aluno "
					+ "  and contrato_aceito = 'S' order by ano desc, periodo desc ";
		
			DataMap pars = new DataMap();
			pars.put("aluno", aluno);
			DataMap contratoRemovido = getRepositorio().buscaResultadoUnicoSql(sql, pars);
			// Without any accepted removed contract nothing is shown, whatever the active
			// contracts are.
			if(!Validacoes.ehNullOuVazio(contratoRemovido)) {
				sql = "select ano, periodo from ly_contrato_aluno where aluno = :aluno "
						+ "  and contrato_aceito = 'S' order by ano desc, periodo desc ";
				DataMap contratoAceito = getRepositorio().buscaResultadoUnicoSql(sql, pars);
				// Examples: with no accepted active contract the result is true. Removed 2023/2
				// against active 2023/1 gives equal years and 2 > 1, so true. Removed 2022/2
				// against active 2023/1 takes no branch and stays false.
				if(Validacoes.ehNullOuVazio(contratoAceito)) {
					exibeContrato = true;
				} else if(contratoRemovido.getShort("ano").compareTo(contratoAceito.getShort("ano")) > 0) {
					exibeContrato = true;
				} else if(contratoRemovido.getShort("ano").compareTo(contratoAceito.getShort("ano")) == 0) {
					if(contratoRemovido.getShort("periodo").compareTo(contratoAceito.getShort("periodo")) > 0) {
						exibeContrato = true;
					} else {
						exibeContrato = false;
					}
				}
			}
		}
		return exibeContrato;
  }


}
