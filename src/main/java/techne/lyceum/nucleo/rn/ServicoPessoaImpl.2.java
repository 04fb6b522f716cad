package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoPessoa"; lookups by name must use exactly this string.
 */
@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

    private Repositorio repositorio;
    
    /**
     * SUPPORTS joins the caller's transaction if there is one and otherwise runs without one.
     */
    @Override
	@Transactional(propagation = Propagation.SUPPORTS)
    public List<DataMap> listarPessoas(Long codPessoa, String cpf, String nomeCompleto, String passaporte, String email, 
    		String nomeAbreviado, String paisNascimento, String nacionalidade, String nomeDoPai, SexoEnum sexo,
    		String estadoCivil, String rgNumero, Date dataNasc, QueryAttributes queryAttributes) {
    	    	
    	// Every filter has the form "(:x is not null and test) or :x is null", so a null parameter
    	// switches that filter off and one fixed SQL text serves any mix of filters. The name
    	// shown is NOME_SOCIAL when present, otherwise NOME_COMPL, and the name filter matches
    	// either column. All joins are LEFT, so a person with no curriculum, photo or municipality
    	// still comes back, with those columns null. Each municipality lookup unions MUNICIPIO and
    	// MUNICIPIO_ESTR, and rows from MUNICIPIO_ESTR always carry a null UF.
    	String consulta = "SELECT p.PESSOA as codPessoa, "
				+ "isnull(p.NOME_SOCIAL, p.NOME_COMPL) as nomeCompleto, "
				+ "p.NOME_ABREV as nomeAbreviado, "
				+ "p.SEXO as sexo, "
				+ "p.EST_CIVIL as estadoCivil, "
				+ "p.PAIS_NASC as paisNascimento, "
				+ "p.DT_NASC as dataNascimento, "
    			+ "p.NACIONALIDADE as nacionalidade, "
    			+ "p.NOME_PAI as nomePai, "
    			+ "p.NOME_MAE as nomeMae, "
    			+ "p.ENDERECO as enderecoResidencialLogradouro, "
    			+ "p.END_NUM as enderecoResidencialNumero, "
    			+ "p.END_COMPL as enderecoResidencialComplemento, "
    			+ "p.BAIRRO as enderecoResidencialBairro, "
    			+ "p.END_PAIS as enderecoResidencialPais, "
    			+ "p.END_MUNICIPIO as enderecoResidencialCodMunicipio, "
    			+ "MUN_END.NOME AS nomeEnderecoResidencialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_END.UF_SIGLA) AS ufEnderecoResidencialCodMunicipio, "
    			+ "MUN_END.CEP AS cepEnderecoResidencialCodMunicipio, "
    			+ "p.CEP as enderecoResidencialCep, "
                + "p.DDD_FONE as ddd_fone, "
    			+ "p.FONE as telefoneResidencialNumeroCompleto, "
    			+ "p.PROFISSAO as profissao, "
    			+ "p.NOME_EMPRESA as nomeEmpresa, "
    			+ "p.CARGO as cargo, "
    			+ "p.ENDCOM as enderecoComercialLogradouro, "
    			+ "p.ENDCOM_NUM as enderecoComercialNumero, "
    			+ "p.ENDCOM_BAIRRO as enderecoComercialBairro, "
    			+ "p.ENDCOM_COMPL as enderecoComercialComplemento, "
    			+ "p.ENDCOM_PAIS as enderecoComercialPais, "
    			+ "p.ENDCOM_MUNICIPIO as enderecoComercialCodMunicipio, "
    			+ "MUN_COM.NOME AS nomeEnderecoComercialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_COM.UF_SIGLA) AS ufEnderecoComercialCodMunicipio, "
    			+ "MUN_COM.CEP AS cepEnderecoComercialCodMunicipio, "
    			+ "p.ENDCOM_CEP as enderecoComercialCep, "
                + "p.DDD_FONE_COMERCIAL as ddd_fone_comercial, "
    			+ "p.FONE_COM as telefoneComercialNumeroCompleto, "
    			+ "p.FAX as faxNumeroCompleto, "
    			+ "p.CPF as cpf, "
    			+ "p.PASSAPORTE as passaporte, "
    			+ "p.RG_NUM as rgNumero, "
    			+ "p.RG_TIPO as rgTipo, "
    			+ "p.RG_EMISSOR as rgEmissor, "
    			+ "p.RG_UF as rgUf, "
    			+ "p.RG_DTEXP as rgDataExpedicao, "
				+ "p.DDD_FONE_CELULAR as ddd_fone_celular, "
    			+ "p.CELULAR as celularNumeroCompleto, "
    			+ "p.E_MAIL as emailExterno, "
    			+ "p.E_MAIL_COM as emailComercial, "
    			+ "p.FAX_RES as responsavelFaxNumeroCompleto, "
    			+ "p.OBS_TEL_RES as telefoneResidencialObservacao, "
    			+ "p.OBS_TEL_COM as telefoneComercialObservacao, "
    			+ "p.PAIS_NASC as paisNascimento, "
    			+ "p.CERT_NASC_NUM as certidaoNascimentoNumero, "
    			+ "p.CERT_NASC_FOLHA as certidaoNascimentoFolha, "
    			+ "p.CERT_NASC_LIVRO as certidaoNascimentoLivro, "
    			+ "p.MUNICIPIO_NASC as codMunicipioNascimento, "
    			+ "MUN_NASC.NOME AS nomeMunicipioNascimento, "
    			+ "CONVERT(VARCHAR(2), MUN_NASC.UF_SIGLA) AS ufMunicipioNascimento, "
    			+ "MUN_NASC.CEP AS cepMunicipioNascimento, "
    			+ "p.CERT_NASC_CARTORIO_UF as certidaoNascimentoCartorioUf, "
    			+ "p.MAILBOX as emailInterno, "
    			+ "p.PERMITE_USAR_IMAGEM as permiteUsarImagem, "
    			+ "p.TELEITOR_NUM as numeroTituloEleitor, "
    			+ "p.TELEITOR_ZONA as zonaTituloEleitor, "
    			+ "p.TELEITOR_SECAO as secaoTituloEleitor, "
    			+ "p.TELEITOR_DTEXP as dtExpedicaoTituloEleitor, "
    			+ "p.TELEITOR_MUN as municipioTituloEleitor, "
    			+ "p.CPROF_NUM as numeroCarteiraProfissional, "
    			+ "p.CPROF_SERIE as serieCarteiraProfissional, "
    			+ "p.CPROF_UF as ufCarteiraProfissional, "
    			+ "p.CPROF_DTEXP as dtExpedicaoCarteiraProfissional, "
    			+ "p.WINUSUARIO as usuarioWindows, "
    			+ "p.MAILBOX as emailInterno, "
    			+ "mc.CURRICULO_DESC as curriculoDesc, "
    			+ "fp.FOTO as foto "
    			+ "FROM LY_PESSOA p "
    			+ "LEFT JOIN LY_MINI_CURRICULO mc on p.PESSOA = mc.PESSOA "
    		    + "LEFT JOIN LY_FOTO_PESSOA fp on p.PESSOA = fp.PESSOA "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_NASC ON MUN_NASC.CODIGO = P.MUNICIPIO_NASC "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_END ON MUN_END.CODIGO = P.END_MUNICIPIO "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_COM ON MUN_COM.CODIGO = P.ENDCOM_MUNICIPIO "
    			+ "WHERE (((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) and "
    			+ "(((:nomeCompleto is not null) and (p.NOME_COMPL like :nomeCompleto OR p.NOME_SOCIAL like :nomeCompleto)) or (:nomeCompleto is null)) and "
    			+ "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and "
    			+ "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) and "
    			+ "(((:email is not null) and ((p.E_MAIL like :email) or (p.MAILBOX like :email) or (p.E_MAIL_COM like :email) or (p.E_MAIL_INTERNO like :email))) or (:email is null)) and "
    		    + "(((:paisNascimento is not null) and (p.PAIS_NASC like :paisNascimento)) or (:paisNascimento is null)) and "
    		    + "(((:nomeAbreviado is not null) and (p.NOME_ABREV like :nomeAbreviado)) or (:nomeAbreviado is null)) and "
    		    + "(((:nacionalidade is not null) and (p.NACIONALIDADE like :nacionalidade)) or (:nacionalidade is null)) and "
    		    + "(((:nomeDoPai is not null) and (p.NOME_PAI like :nomeDoPai)) or (:nomeDoPai is null)) and "
    		    + "(((:sexo is not null) and (p.SEXO = :sexo)) or (:sexo is null)) and "
    		    + "(((:estadoCivil is not null) and (p.EST_CIVIL = :estadoCivil)) or (:estadoCivil is null)) and "
    		    + "(((:dataNasc is not null) and (p.DT_NASC = :dataNasc)) or (:dataNasc is null)) and "
    		    + "(((:rgNumero is not null) and (p.RG_NUM like :rgNumero)) or (:rgNumero is null)) ";

    	List<DataMap> listaPessoas = new ArrayList<DataMap>();
    	Map<String, Object> pars = new HashMap<String, Object>();

    	// Null or empty inputs become null so the matching SQL filter is skipped rather than
    	// compared against an empty value.
    	pars.put("codPessoa", Validacoes.ehNullOuVazio(codPessoa) ? null : codPessoa);

    	// Contains match, e.g. "Silva" becomes "%Silva%".
    	pars.put("nomeCompleto", Validacoes.ehNullOuVazio(nomeCompleto) ? null : new StringBuilder("%")
				.append(nomeCompleto).append("%").toString());

    	pars.put("cpf", Validacoes.ehNullOuVazio(cpf) ? null : cpf);

    	pars.put("passaporte", Validacoes.ehNullOuVazio(passaporte) ? null : passaporte);

    	// Contains match, checked against all four e-mail columns.
    	pars.put("email", Validacoes.ehNullOuVazio(email) ? null : new StringBuilder("%")
				.append(email).append("%").toString());

    	// No wildcard is added, so this LIKE only matches the whole value unless the caller
    	// supplies "%" itself.
    	pars.put("paisNascimento", Validacoes.ehNullOuVazio(paisNascimento) ? null : paisNascimento);

    	// Prefix match, e.g. "Jo" becomes "Jo%". nacionalidade, nomeDoPai and rgNumero below work
    	// the same way.
    	pars.put("nomeAbreviado", Validacoes.ehNullOuVazio(nomeAbreviado) ? null : new StringBuilder(nomeAbreviado)
				.append("%").toString());

    	pars.put("nacionalidade", Validacoes.ehNullOuVazio(nacionalidade) ? null : new StringBuilder(nacionalidade)
				.append("%").toString());

    	pars.put("nomeDoPai", Validacoes.ehNullOuVazio(nomeDoPai) ? null : new StringBuilder(nomeDoPai)
				.append("%").toString());

    	// The enum's toString() value is what gets compared with SEXO.
    	pars.put("sexo", Validacoes.ehNullOuVazio(sexo) ? null : sexo.toString());

    	pars.put("estadoCivil", Validacoes.ehNullOuVazio(estadoCivil) ? null : estadoCivil.toString());

    	pars.put("rgNumero", Validacoes.ehNullOuVazio(rgNumero) ? null : new StringBuilder(rgNumero)
				.append("%").toString());

    	pars.put("dataNasc", Validacoes.ehNullOuVazio(dataNasc) ? null : dataNasc);
        
        // queryAttributes goes to the repository unchanged. This is the only query here that
        // receives it.
        listaPessoas = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
        return listaPessoas;
    }
    
    @Override
	@Transactional(propagation = Propagation.SUPPORTS)
    public List<DataMap> listarPessoas2(Long codPessoa, String cpf, String nomeCompleto, String passaporte, Long codDocente, 
    		String nomeDocente, String top50) {
    	
    	String consulta = null;
    	
    	String select = null;
    	
    	// Any non-empty top50 value limits the result, whatever its text. There is no ORDER BY, so
    	// the database decides which 50 rows come back.
    	if (Validacoes.ehNullOuVazio(top50))
    		select = "SELECT ";
    	else
    		select = "SELECT TOP 50 ";
    	
    	// Unlike the first listarPessoas, the name returned and filtered here is NOME_COMPL only.
    	// NOME_SOCIAL is ignored.
    	consulta = select
    			+ "p.PESSOA as codPessoa, "
    			+ "p.NOME_COMPL as nomeCompleto, "
    			+ "p.NOME_ABREV as nomeAbreviado, "
    			+ "p.SEXO as sexo, "
    			+ "p.EST_CIVIL as estadoCivil, "
    			+ "p.PAIS_NASC as paisNascimento, "
    			+ "p.DT_NASC as dataNascimento, "
    			+ "p.NACIONALIDADE as nacionalidade, "
    			+ "p.NOME_PAI as nomePai, "
    			+ "p.NOME_MAE as nomeMae, "
    			+ "p.ENDERECO as enderecoResidencialLogradouro, "
    			+ "p.END_NUM as enderecoResidencialNumero, "
    			+ "p.END_COMPL as enderecoResidencialComplemento, "
    			+ "p.BAIRRO as enderecoResidencialBairro, "
    			+ "p.END_PAIS as enderecoResidencialPais, "
    			+ "p.END_MUNICIPIO as enderecoResidencialCodMunicipio, "
    			+ "MUN_END.NOME AS nomeEnderecoResidencialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_END.UF_SIGLA) AS ufEnderecoResidencialCodMunicipio, "
    			+ "MUN_END.CEP AS cepEnderecoResidencialCodMunicipio, "
    			+ "p.CEP as enderecoResidencialCep, "
    			+ "p.FONE as telefoneResidencialNumeroCompleto, "
    			+ "p.PROFISSAO as profissao, "
    			+ "p.NOME_EMPRESA as nomeEmpresa, "
    			+ "p.CARGO as cargo, "
    			+ "p.ENDCOM as enderecoComercialLogradouro, "
    			+ "p.ENDCOM_NUM as enderecoComercialNumero, "
    			+ "p.ENDCOM_BAIRRO as enderecoComercialBairro, "
    			+ "p.ENDCOM_COMPL as enderecoComercialComplemento, "
    			+ "p.ENDCOM_PAIS as enderecoComercialPais, "
    			+ "p.ENDCOM_MUNICIPIO as enderecoComercialCodMunicipio, "
    			+ "MUN_COM.NOME AS nomeEnderecoComercialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_COM.UF_SIGLA) AS ufEnderecoComercialCodMunicipio, "
    			+ "MUN_COM.CEP AS cepEnderecoComercialCodMunicipio, "
    			+ "p.ENDCOM_CEP as enderecoComercialCep, "
    			+ "p.FONE_COM as telefoneComercialNumeroCompleto, "
    			+ "p.FAX as faxNumeroCompleto, "
    			+ "p.CPF as cpf, "
    			+ "p.PASSAPORTE as passaporte, "
    			+ "p.RG_NUM as rgNumero, "
    			+ "p.RG_TIPO as rgTipo, "
    			+ "p.RG_EMISSOR as rgEmissor, "
    			+ "p.RG_UF as rgUf, "
    			+ "p.RG_DTEXP as rgDataExpedicao, "
    			+ "p.CELULAR as celularNumeroCompleto, "
    			+ "p.E_MAIL as emailExterno, "
    			+ "p.E_MAIL_COM as emailComercial, "
    			+ "p.FAX_RES as responsavelFaxNumeroCompleto, "
    			+ "p.OBS_TEL_RES as telefoneResidencialObservacao, "
    			+ "p.OBS_TEL_COM as telefoneComercialObservacao, "
    			+ "p.PAIS_NASC as paisNascimento, "
    			+ "p.CERT_NASC_NUM as certidaoNascimentoNumero, "
    			+ "p.CERT_NASC_FOLHA as certidaoNascimentoFolha, "
    			+ "p.CERT_NASC_LIVRO as certidaoNascimentoLivro, "
    			+ "p.MUNICIPIO_NASC as codMunicipioNascimento, "
    			+ "MUN_NASC.NOME AS nomeMunicipioNascimento, "
    			+ "CONVERT(VARCHAR(2), MUN_NASC.UF_SIGLA) AS ufMunicipioNascimento, "
    			+ "MUN_NASC.CEP AS cepMunicipioNascimento, "
    			+ "p.CERT_NASC_CARTORIO_UF as certidaoNascimentoCartorioUf, "
    			+ "p.MAILBOX as emailInterno, "
    			+ "p.PERMITE_USAR_IMAGEM as permiteUsarImagem, "
    			+ "p.DDD_FONE as ddd_fone, "
    			+ "p.DDD_FONE_COMERCIAL as ddd_fone_comercial, "
    			+ "p.DDD_FONE_CELULAR as ddd_fone_celular, "
    			+ "mc.CURRICULO_DESC as curriculoDesc, "
    			+ "fp.FOTO as foto "
    			+ "FROM LY_PESSOA p "
    			+ "LEFT JOIN LY_DOCENTE d on p.PESSOA = d.PESSOA "
    			+ "LEFT JOIN LY_MINI_CURRICULO mc on p.PESSOA = mc.PESSOA "
    		    + "LEFT JOIN LY_FOTO_PESSOA fp on p.PESSOA = fp.PESSOA "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_NASC ON MUN_NASC.CODIGO = P.MUNICIPIO_NASC "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_END ON MUN_END.CODIGO = P.END_MUNICIPIO "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_COM ON MUN_COM.CODIGO = P.ENDCOM_MUNICIPIO "
    			+ "WHERE "
    			+ "(((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) and "
    			+ "(((:nomeCompleto is not null) and (p.NOME_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) and "
    			+ "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and "
    			+ "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) and "
    			+ "(((:codDocente is not null) and (d.NUM_FUNC = :codDocente)) or (:codDocente is null)) and "
    			+ "(((:nomeDocente is not null) and (d.NOME_COMPL like :nomeDocente)) or (:nomeDocente is null)) ";
    	
    	
    	List<DataMap> listaPessoas = new ArrayList<DataMap>();
    	Map<String, Object> pars = new HashMap<String, Object>();
    	
    	pars.put("codPessoa", Validacoes.ehNullOuVazio(codPessoa) ? null : codPessoa);
    	
    	pars.put("nomeCompleto", Validacoes.ehNullOuVazio(nomeCompleto) ? null : new StringBuilder("%")
    			.append(nomeCompleto).append("%").toString());
    	
    	pars.put("cpf", Validacoes.ehNullOuVazio(cpf) ? null : cpf);
    	
    	pars.put("passaporte", Validacoes.ehNullOuVazio(passaporte) ? null : passaporte); 
    	
    	pars.put("codDocente", Validacoes.ehNullOuVazio(codDocente) ? null : codDocente);
    	
    	pars.put("nomeDocente", Validacoes.ehNullOuVazio(nomeDocente) ? null : new StringBuilder("%")
    			.append(nomeDocente).append("%").toString());
    	
    	// This overload passes no QueryAttributes to the repository.
    	listaPessoas = repositorio.buscarSqlMap(consulta.toString(), pars);
    	
    	return listaPessoas;
    }

    @Override
    public List<DataMap> listarPessoas(String codPessoa, String nomePessoa) {
        // "1 = 1" lets every optional condition below start with AND whether or not an earlier one
        // was added. DISTINCT collapses rows that repeat the same code and name.
        String consulta = "SELECT DISTINCT PESSOA, NOME_COMPL FROM LY_PESSOA WHERE 1 = 1 ";

        DataMap parans = new DataMap();

        // A condition and its parameter are always added together, so the map never holds a name
        // missing from the SQL. codPessoa is bound as the String it was given.
        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            consulta += " AND PESSOA = :codPessoa ";
            parans.put("codPessoa", codPessoa);
        }
        if (!Validacoes.ehNullOuVazio(nomePessoa)) {
            consulta += " AND NOME_COMPL LIKE :nomePessoa ";
            // Contains match, e.g. "Ana" becomes "%Ana%".
            parans.put("nomePessoa", "%" + nomePessoa + "%");
        }

        return repositorio.buscarSqlMap(consulta.toString(), parans);

    }

    @Override
    @Transactional
    public Boolean existePessoa(Long codPessoa) {

        // A null code returns false without a database call.
        if (codPessoa == null) {
            return false;
        }
        return repositorio.existeId(codPessoa, Pessoa.class);
    }

    @Override
    @Transactional
    public void alterarDadosPessoaisDocente(DataMap docenteMap) {

        // Both checks run before anything is loaded, so bad input never touches the entity.
        if (docenteMap == null) {
            throw new LyceumException(MensagemLyceum
                    .get("aonline.infoPessoais.docente.alteracao.dados.pessoais.nao.informados"));
        }

        if (Validacoes.ehNullOuVazio(docenteMap.get("numFunc"))) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "numFunc");
        }

        // The map returned by validation, not the raw docenteMap, is what gets copied onto the
        // entity.
        DataMap dadosPessoaisMap = validaDadosPessoaisDocente(docenteMap);

        // The entity is detached before the copy, so the field changes are made on a detached
        // instance. They reach the persistence context only through the merge below.
        Docente d = (Docente) repositorio.buscarPorId(docenteMap.getLong("numFunc"), Docente.class);
        repositorio.detatch(d);
        ConversorMapEntidade.mapParaEntidade(dadosPessoaisMap, d);

        // flush sends the update now, so database errors are raised inside this method's
        // transaction instead of at commit.
        repositorio.merge(d);
        repositorio.flush();

    }

    @Override
    public DataMap obterDadosGeraisDocente(Long numFuncDocente) {

        // Only a null code is rejected. An unknown code is not an error.
        if (numFuncDocente == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
        }

        Docente docente = (Docente) repositorio.buscarPorId(numFuncDocente, Docente.class);

        // An unknown docente yields an empty DataMap, never null.
        if (docente != null) {
            return ConversorMapEntidade.entidadeParaMap(docente);
        }

        return new DataMap();
    }


}
