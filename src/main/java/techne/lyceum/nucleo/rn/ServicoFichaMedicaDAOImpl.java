/*
 * Spring service for a person's medical records and the rules that keep them consistent. On insert
 * and update it rewrites filled flex fields through ServicoFlexFields. It then checks the
 * childhood disease flags, blood type, Rh factor, and the medication and other-disease
 * descriptions, throwing LyceumException at the first broken rule. On removal it deletes the
 * record's contact, allergy and disease rows through their own DAOs. Other methods read records by
 * person, compute the next record number from the current maximum, list parent and guardian
 * phones, and wrap the base alterar with required-field checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoFichaMedicaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_contato;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_doenca;
import techne.lyceum.util.Validacoes;

@Service("servicoFichaMedicaDAO")
public class ServicoFichaMedicaDAOImpl extends ServicoFichaMedicaDAOBase implements ServicoFichaMedicaDAO
{
	/**
	 * Used only in listar(pessoa, aluno), where verificarAcessoAluno must return true before any
	 * record is read.
	 */
	@Autowired
	private ServicoPessoa servicoPessoa;
	@Autowired
    private ServicoFlexFields servicoFlexFields;
    /**
     * The three child DAOs are used only in the removal branch of validarOperacao, to delete rows
     * keyed by the same person and record number.
     */
    @Autowired
    private ServicoFichaMedicaAlergiaDAO servicoFichaMedicaAlergiaDAO;
    @Autowired
    private ServicoFichaMedicaContatoDAO servicoFichaMedicaContatoDAO;
    @Autowired
    private ServicoFichaMedicaDoencaDAO servicoFichaMedicaDoencaDAO;
    
    
    /**
     * A null entity is a no-op. Each of the ten fields is handled on its own: null or empty stays
     * untouched, and any other value is replaced by what validarFlexField returns for
     * Ly_ficha_medica and that column. The entity is therefore changed in place.
     */
    private void validarFlexFieldsDaPessoa(Ly_ficha_medica fichaMedica) {
        if (fichaMedica == null) {
            return;
        }

       
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_01())) {
            fichaMedica.setFl_field_01(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_01", fichaMedica.getFl_field_01()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_02())) {
            fichaMedica.setFl_field_02(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_02", fichaMedica.getFl_field_02()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_03())) {
            fichaMedica.setFl_field_03(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_03", fichaMedica.getFl_field_03()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_04())) {
            fichaMedica.setFl_field_04(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_04", fichaMedica.getFl_field_04()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_05())) {
            fichaMedica.setFl_field_05(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_05", fichaMedica.getFl_field_05()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_06())) {
            fichaMedica.setFl_field_06(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_06", fichaMedica.getFl_field_06()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_07())) {
            fichaMedica.setFl_field_07(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_07", fichaMedica.getFl_field_07()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_08())) {
            fichaMedica.setFl_field_08(servicoFlexFields.validarFlexField(
                    "Ly_ficha_medica", "FL_FIELD_08", fichaMedica.getFl_field_08()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_09())) {
            fichaMedica
                    .setFl_field_09(servicoFlexFields.validarFlexField(
                            "Ly_ficha_medica", "FL_FIELD_09", fichaMedica
                                    .getFl_field_09()));
        }
        if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_10())) {
            fichaMedica
                    .setFl_field_10(servicoFlexFields.validarFlexField(
                            "Ly_ficha_medica", "FL_FIELD_10", fichaMedica
                                    .getFl_field_10()));
        }
    }
    
    /**
     * Checks run in a fixed order: flex fields first, then the childhood disease rules, then an
     * else-if chain where only the first failing check is reported. Removal skips all of these and
     * deletes child rows instead.
     */
    @Override
    protected void validarOperacao(Ly_ficha_medica entidadeVelha,
            Ly_ficha_medica entidadeNova, OperacaoDAO operacao) {
    	
    	if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
        {
            validarFlexFieldsDaPessoa(entidadeNova);
            // validações campos Doenças contagiosas Infância

            // Verificar se foi marcado em nenhuma doença contagiosa na
            // infância

            if (entidadeNova.getNenhuma_doenca_infancia() != null
                    && entidadeNova.getNenhuma_doenca_infancia().equals("S")) {

                // Only the exact value "S" counts as marked here; null, "N" or lowercase values
                // never trigger this error. Example: Nenhuma = S with Caxumba = S throws, while
                // Nenhuma = S with every disease N passes.
                if ((entidadeNova.getCatapora() != null && entidadeNova
                        .getCatapora().equals("S"))
                        || (entidadeNova.getCaxumba() != null && entidadeNova
                                .getCaxumba().equals("S"))
                        || (entidadeNova.getCoqueluche() != null && entidadeNova
                                .getCoqueluche().equals("S"))
                        || (entidadeNova.getEscarlatina() != null && entidadeNova
                                .getEscarlatina().equals("S"))
                        || (entidadeNova.getRubeola() != null && entidadeNova
                                .getRubeola().equals("S"))
                        || (entidadeNova.getSarampo() != null && entidadeNova
                                .getSarampo().equals("S"))
                        || (entidadeNova.getH1n1() != null && entidadeNova
                                .getH1n1().equals("S"))
                        || (entidadeNova.getOutras_doencas_infancia() != null && entidadeNova
                                .getOutras_doencas_infancia().equals("S"))) {
                    throw new LyceumException(
                            "Quando o valor 'Nenhuma' para doenças contagiosas contraídas na infância for marcado, não devem ser marcadas outras doenças.");
                }
            }

            if (entidadeNova.getOutras_doencas_infancia() != null
                    && entidadeNova.getOutras_doencas_infancia().equals("S")) {

                // A null or zero-length description fails here, before the blood and medication
                // checks run.
                if (entidadeNova.getDescr_outras_doencas_infancia() == null
                        || (entidadeNova.getDescr_outras_doencas_infancia()
                                .isEmpty())) {
                    throw new LyceumException(
                            "Necessário informar qual outra doença contagiosa o aluno já contraiu.");
                }
            }
            

        }
    	
    	// A null Rh factor or blood type is allowed. When present, each must match exactly: "+" or
    	// "-" for Rh, and upper-case "A", "B", "AB" or "O" for blood type. Example: Rh "+" with
    	// type "ab" fails on the blood type check.
    	if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
        {
            // Campo Fator RH deve ser + ou -
            if (entidadeNova.getFator_rh() != null
                    && (!entidadeNova.getFator_rh().equals("-"))
                    && (!entidadeNova.getFator_rh().equals("+"))) {
                throw new LyceumException(
                        "Fator RH inválido. Fator RH deve ser \"+\" ou \"-\".");
            } else if (entidadeNova.getTipo_sanguineo() != null
                    && (!entidadeNova.getTipo_sanguineo().equals("A"))
                    && (!entidadeNova.getTipo_sanguineo().equals("B"))
                    && (!entidadeNova.getTipo_sanguineo().equals("AB"))
                    && (!entidadeNova.getTipo_sanguineo().equals("O"))) {
                throw new LyceumException(
                        "Tipo sanguíneo inválido. Tipo sanguíneo deve ser \"A\", \"B\", \"AB\" ou \"O\".");
            } else if (entidadeNova.getUsa_medicamento() != null
                    && (entidadeNova.getUsa_medicamento().equalsIgnoreCase("S") && Validacoes
                            .ehNullOuVazio(entidadeNova.getMedicamento()))) {
                // The medication flag is compared ignoring case, so "s" with no medication text
                // also fails here.
                throw new LyceumException(
                        "Quando a pessoa faz uso de medicamentos deve ser informado qual(is).");
            }
            else if(entidadeNova.getOutras_doencas_infancia() != null
                    && (entidadeNova.getOutras_doencas_infancia().equalsIgnoreCase("S") && Validacoes
                    .ehNullOuVazio(entidadeNova.getDescr_outras_doencas_infancia())))
        	    {
                // This test ignores case, unlike the first block, so Outras = "s" with an empty
                // description is rejected here even though the earlier "S" check let it through.
                throw new LyceumException(
                        "Quando a pessoa possui outras doenças deve ser informado qual(is).");
        	    }           
        }

        // Uses the old entity's keys, since a removal has no new entity. Each child row is removed
        // one at a time through its own DAO.
        if (operacao.equals(OperacaoDAO.REMOCAO)) {

            List<Ly_ficha_medica_contato> fmc = this.servicoFichaMedicaContatoDAO
                    .listar(entidadeVelha.getPessoa(), entidadeVelha.getFicha());
            for (Ly_ficha_medica_contato ficha : fmc) {
                this.servicoFichaMedicaContatoDAO.remover(ficha);
            }

            // Uses listarSimples rather than listar, because the full listing adds catalog
            // placeholders with null keys, and those are not stored rows.
            List<Ly_ficha_medica_alergia> fma = this.servicoFichaMedicaAlergiaDAO
                    .listarSimples(entidadeVelha.getPessoa(),
                            entidadeVelha.getFicha());
            for (Ly_ficha_medica_alergia ficha : fma) {
                this.servicoFichaMedicaAlergiaDAO.remover(ficha);
            }

            List<Ly_ficha_medica_doenca> fmd = this.servicoFichaMedicaDoencaDAO
                    .listarSimples(entidadeVelha.getPessoa(),
                            entidadeVelha.getFicha());
            for (Ly_ficha_medica_doenca ficha : fmd) {
                this.servicoFichaMedicaDoencaDAO.remover(ficha);
            }

        }
    	
    }
    	

    
    
	@Override
	 public List<Ly_ficha_medica> listar(Long pessoa) {
	        Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
	        // Newest first: records are ordered by record number, descending.
	        String sql = " select *  from Ly_ficha_medica "
	        		+ " where pessoa = :pessoa order by ficha desc";
	        Map<String, Object> param = new HashMap<String, Object>();
	        param.put("pessoa", pessoa);
	        return this.getRepositorio().buscarSQLDTO(
	                sql, param, Ly_ficha_medica.class);
	 }

	@Override
	public List<DataMap> listarContatosParentes(Long pessoa) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
        
		// Returns one row per qualifying relationship of the person: role 'MÃE' or 'PAI', or any
		// role flagged RESP_LEGAL = 'S'. The related person's name and phones come from the second
		// LY_PESSOA join. A relative who matches under two relationships appears twice.
		String sql = " select p2.PESSOA, p2.NOME_COMPL, p2.FONE, "
	    		+" p2.FONE_COM, "
	    		+" p2.CELULAR, p2.FONE_RECADOS, rp.PAPEL "
	    		+" from LY_PESSOA p " 
	    		+" inner join LY_RELACIONAMENTO_PESSOA rp on p.PESSOA = rp.PESSOA "
	    		+" inner join LY_PESSOA p2 on p2.PESSOA = rp.PESSOA_PAPEL "
	    		+" where (rp.PAPEL = 'MÃE' or rp.PAPEL = 'PAI' or rp.RESP_LEGAL = 'S') "
	    		+" and p.PESSOA = :pessoa ";
		
			    	
			        Map<String, Object> param = new HashMap<String, Object>();
			        param.put("pessoa", pessoa);
			        
			        // Returns generic DataMaps rather than entities, since the columns come from
			        // several tables.
			        return this.getRepositorio().buscarSqlMap(
			                sql, param);
	}
	
	@Override
	public List<Ly_ficha_medica> listar(Long pessoa,String aluno) {
		   
		    // The access check runs before pessoa is validated, and a false result throws with the
		    // message looked up for aonline.infoPessoais.pessoa.aluno.
		    boolean acessoAluno = servicoPessoa.verificarAcessoAluno(pessoa,aluno);
		    
			if(!acessoAluno){
				throw new LyceumException(
                        MensagemLyceum.get("aonline.infoPessoais.pessoa.aluno"));
			}
			
		    
			Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
	        // Unlike listar(pessoa), this query applies no ordering.
	        String sql = " select * from Ly_ficha_medica where pessoa = :pessoa";
	        Map<String, Object> param = new HashMap<String, Object>();
	        param.put("pessoa", pessoa);
	        return this.getRepositorio().buscarSQLDTO(sql, param, Ly_ficha_medica.class);
	 }
    
    
    
   
    
	/**
	 * Rejects a null or empty new record, or one with no person or record number, then hands off
	 * to the base alterar inside one transaction. The old record is passed on without checks.
	 */
	@Override
	@Transactional
	public void alterarFichaMedica(Ly_ficha_medica velha, Ly_ficha_medica nova)
	{
		if((nova == null) || (nova.isEmpty()))
		{
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Informações da Ficha Médica"));
		}
		if(nova.getPessoa() == null)
		{
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if(nova.getFicha() == null)
		{
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Ficha"));
		}
		 alterar(velha, nova);
	}
       
    
    @Override
    public Long geraFichaMedica(Long pessoa) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		// isnull turns the null maximum of a person with no records into 0, and the next number is
		// max + 1. Example: records 1, 2 and 5 give 6, and a person with no records gets 1. Gaps
		// are not reused.
		String sql = " select isnull(max(ficha),0) as ficha from Ly_ficha_medica where pessoa = :pessoa";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pessoa", pessoa);
		DataMap proximaFicha = this.getRepositorio()
				.buscaResultadoUnicoSql(sql, param);
		Long ficha = proximaFicha.getLong("ficha");
		
		ficha = ficha + 1l;
		return ficha;
	}
}
