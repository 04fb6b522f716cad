/*
 * Keeps Word templates for enrollment protocols in LY_PROTOCOLO_MATRICULA, keyed by course, and
 * fills one with a student's data to produce a finished protocol document. gerarProtocoloComTags
 * checks the incoming tag map and applies the Aspose.Words license. It then loads the course's
 * template bytes and extension, mail-merges 82 tagged fields and saves the result as DOC or DOCX
 * bytes. The remaining queries read the same table by course or by ID_PROTOCOLO and return either
 * mapped entities or single-row maps holding only the content or the extension. validarOperacao
 * overrides a base-class hook: it requires template content on insert and update, and rejects an
 * insert for a course that already has a template.
 */
package techne.lyceum.nucleo.rn;

import com.aspose.words.Document;
import com.aspose.words.License;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoProtocoloMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_protocolo_matricula;
import techne.lyceum.util.Validacoes;

/**
 * Registered as a Spring bean under the interface's name. Database access goes through
 * getRepositorio(), which is inherited from ServicoProtocoloMatriculaDAOBase.
 */
@Service("ServicoProtocoloMatriculaDAO")
public class ServicoProtocoloMatriculaDAOImpl extends ServicoProtocoloMatriculaDAOBase implements
        ServicoProtocoloMatriculaDAO {

    /**
     * Static, so all instances and threads share it. gerarProtocoloComTags replaces it with a new
     * License on every call, and no other method here reads it.
     */
    private static License licencaAspose;
    
    /**
     * Needs a non-empty map that contains CODIGO_CURSO. Returns a DataMap with only the key
     * "conteudo", holding the merged document bytes. Throws if the license or the course template
     * cannot be found. Returns null if loading, merging or saving the document fails.
     */
    @Override
    public DataMap gerarProtocoloComTags(DataMap dmTagsProtocolo) {

        // The null or empty check comes first so a missing map gets the "contact the Secretaria"
        // message. CODIGO_CURSO is required next because it is the only key used to find the
        // template.
        if(Validacoes.ehNullOuVazio(dmTagsProtocolo)){
            throw new RuntimeException(String.format("Os dados do Protocolo não foram encontrados. Favor contate a Secretaria."));
        }else{
            Validacoes.validarCampoObrigatorio(dmTagsProtocolo.getString("CODIGO_CURSO"), "Curso");
        }
        ByteArrayInputStream arquivoEntrada = null;
        ByteArrayOutputStream os = null;
        
        DataMap dmFinal = new DataMap();
        String codExtensaoArquivoOriginal = null;
        
        try {
            // Applies the license before any document is opened. getResourceAsStream with a
            // relative name looks for Aspose.Words.lic in this class's package on the classpath.
            // Any failure, including a missing file, becomes a RuntimeException before the
            // database is queried.
            licencaAspose = new com.aspose.words.License();
            licencaAspose.setLicense(this.getClass().getResourceAsStream("Aspose.Words.lic"));
        } catch (Exception le) {
            throw new RuntimeException(String.format("Não foi possível encontrar a licença do componente word: %s", le.getMessage()));
        }

        // Reads only the template bytes and their extension for the course. validarOperacao blocks
        // inserting a second template for a course that already has one.
        String sql = " SELECT CONTEUDO conteudo, EXTENSAO extensao "
                + " FROM LY_PROTOCOLO_MATRICULA "
                + " WHERE curso = :pCurso ";
        Map<String,Object> params = new HashMap<>();
        params.put("pCurso", dmTagsProtocolo.getString("CODIGO_CURSO"));
        DataMap dmImagemOriginal = getRepositorio().buscaResultadoUnicoSql(sql, params);
        
        // If no template row exists, control goes to the else branch at the end, which throws. It
        // does not return null.
        if(!Validacoes.ehNullOuVazio(dmImagemOriginal)){
            byte[] arquivoOriginal = (byte[]) dmImagemOriginal.get("conteudo");
            // The extension is kept so the merged document can be saved in the same family, DOCX
            // or DOC, that was stored.
            codExtensaoArquivoOriginal = dmImagemOriginal.getString("extensao");
        
            try {
                ByteArrayInputStream arquivoWordEntrada = new ByteArrayInputStream(arquivoOriginal);
                Document doc = new Document(arquivoWordEntrada);

                // nomeCampos and valoresCampos are parallel arrays: position i pairs a template
                // field name with its value. Adding a field means changing both sizes and adding
                // an entry at the same index in each. For example, index 20 pairs
                // "%%CODIGO_CURSO%%" with the CODIGO_CURSO key of dmTagsProtocolo.
                String[] nomeCampos = new String[82];
                Object[] valoresCampos = new Object[82];

                // The names include the %% delimiters, so they must match the merge fields in the
                // stored template exactly, delimiters included.
                nomeCampos[0] = "%%ALUNO%%";
                nomeCampos[1] = "%%NOME_ALUNO%%";
                nomeCampos[2] = "%%SERIE_PERIODO%%";
                nomeCampos[3] = "%%NOME_TURNO%%";
                nomeCampos[4] = "%%CODIGO_CURRICULO%%";
                nomeCampos[5] = "%%RG_NUM%%";
                nomeCampos[6] = "%%DT_NASC%%";
                nomeCampos[7] = "%%CIDADE_NASC%%";
                nomeCampos[8] = "%%UF_NASC%%";
                nomeCampos[9] = "%%ENDERECO%%";
                nomeCampos[10] = "%%END_NUM%%";
                nomeCampos[11] = "%%BAIRRO%%";
                nomeCampos[12] = "%%CIDADE%%";
                nomeCampos[13] = "%%UF%%";
                nomeCampos[14] = "%%CEP%%";
                nomeCampos[15] = "%%DDD_TELEFONE%%";
                nomeCampos[16] = "%%DDD_CELULAR%%";
                nomeCampos[17] = "%%TELEFONE%%";
                nomeCampos[18] = "%%CELULAR%%";
                nomeCampos[19] = "%%EMAIL%%";
                nomeCampos[20] = "%%CODIGO_CURSO%%";
                nomeCampos[21] = "%%NOME_CURSO%%";
                nomeCampos[22] = "%%DD%%";
                nomeCampos[23] = "%%MM%%";
                nomeCampos[24] = "%%YY%%";
                nomeCampos[25] = "%%UNIDADE%%";
                nomeCampos[26] = "%%NOME_UNIDADE%%";
                nomeCampos[27] = "%%PERIODO_LETIVO%%";
                nomeCampos[28] = "%%DADOS_PAI_NACIONALIDADE%%";
                nomeCampos[29] = "%%DADOS_PAI_ESTADO_CIVIL%%";
                nomeCampos[30] = "%%DADOS_PAI_NOME_COMPL%%";
                nomeCampos[31] = "%%DADOS_PAI_ENDERECO%%";
                nomeCampos[32] = "%%DADOS_PAI_END_NUM%%";
                nomeCampos[33] = "%%DADOS_PAI_CIDADE%%";
                nomeCampos[34] = "%%DADOS_PAI_UF%%";
                nomeCampos[35] = "%%DADOS_PAI_CEP%%";
                nomeCampos[36] = "%%DADOS_PAI_BAIRRO%%";
                nomeCampos[37] = "%%DADOS_PAI_CIDADE_NASC%%";
                nomeCampos[38] = "%%DADOS_PAI_EMAIL%%";
                nomeCampos[39] = "%%DADOS_PAI_DDD_TELEFONE%%";
                nomeCampos[40] = "%%DADOS_PAI_DDD_CELULAR%%";
                nomeCampos[41] = "%%DADOS_PAI_CELULAR%%";
                nomeCampos[42] = "%%DADOS_PAI_TELEFONE%%";
                nomeCampos[43] = "%%DADOS_PAI_CPF%%";
                nomeCampos[44] = "%%DADOS_PAI_RG%%";
                nomeCampos[45] = "%%DADOS_PAI_DT_NASC%%";
                nomeCampos[46] = "%%DADOS_MAE_NACIONALIDADE%%";
                nomeCampos[47] = "%%DADOS_MAE_ESTADO_CIVIL%%";
                nomeCampos[48] = "%%DADOS_MAE_NOME_COMPL%%";
                nomeCampos[49] = "%%DADOS_MAE_ENDERECO%%";
                nomeCampos[50] = "%%DADOS_MAE_END_NUM%%";
                nomeCampos[51] = "%%DADOS_MAE_CIDADE%%";
                nomeCampos[52] = "%%DADOS_MAE_UF%%";
                nomeCampos[53] = "%%DADOS_MAE_CEP%%";
                nomeCampos[54] = "%%DADOS_MAE_BAIRRO%%";
                nomeCampos[55] = "%%DADOS_MAE_CIDADE_NASC%%";
                nomeCampos[56] = "%%DADOS_MAE_EMAIL%%";
                nomeCampos[57] = "%%DADOS_MAE_DDD_TELEFONE%%";
                nomeCampos[58] = "%%DADOS_MAE_DDD_CELULAR%%";
                nomeCampos[59] = "%%DADOS_MAE_CELULAR%%";
                nomeCampos[60] = "%%DADOS_MAE_TELEFONE%%";
                nomeCampos[61] = "%%DADOS_MAE_CPF%%";
                nomeCampos[62] = "%%DADOS_MAE_RG%%";
                nomeCampos[63] = "%%DADOS_MAE_DT_NASC%%";
                nomeCampos[64] = "%%DADOS_OUTRORESP_NACIONALIDADE%%";
                nomeCampos[65] = "%%DADOS_OUTRORESP_ESTADO_CIVIL%%";
                nomeCampos[66] = "%%DADOS_OUTRORESP_NOME_COMPL%%";
                nomeCampos[67] = "%%DADOS_OUTRORESP_ENDERECO%%";
                nomeCampos[68] = "%%DADOS_OUTRORESP_END_NUM%%";
                nomeCampos[69] = "%%DADOS_OUTRORESP_CIDADE%%";
                nomeCampos[70] = "%%DADOS_OUTRORESP_UF%%";
                nomeCampos[71] = "%%DADOS_OUTRORESP_CEP%%";
                nomeCampos[72] = "%%DADOS_OUTRORESP_BAIRRO%%";
                nomeCampos[73] = "%%DADOS_OUTRORESP_CIDADE_NASC%%";
                nomeCampos[74] = "%%DADOS_OUTRORESP_EMAIL%%";
                nomeCampos[75] = "%%DADOS_OUTRORESP_DDD_TELEFONE%%";
                nomeCampos[76] = "%%DADOS_OUTRORESP_DDD_CELULAR%%";
                nomeCampos[77] = "%%DADOS_OUTRORESP_CELULAR%%";
                nomeCampos[78] = "%%DADOS_OUTRORESP_TELEFONE%%";
                nomeCampos[79] = "%%DADOS_OUTRORESP_CPF%%";
                nomeCampos[80] = "%%DADOS_OUTRORESP_RG%%";
                nomeCampos[81] = "%%DADOS_OUTRORESP_DT_NASC%%";
                
                // Each value is read from dmTagsProtocolo under the field name without the %%
                // delimiters. For example, the value for "%%NOME_ALUNO%%" comes from the key
                // NOME_ALUNO.
                valoresCampos[0] = dmTagsProtocolo.get("ALUNO");
                valoresCampos[1] = dmTagsProtocolo.get("NOME_ALUNO");
                valoresCampos[2] = dmTagsProtocolo.get("SERIE_PERIODO");
                valoresCampos[3] = dmTagsProtocolo.get("NOME_TURNO");
                valoresCampos[4] = dmTagsProtocolo.get("CODIGO_CURRICULO");
                valoresCampos[5] = dmTagsProtocolo.get("RG_NUM");
                valoresCampos[6] = dmTagsProtocolo.get("DT_NASC");
                valoresCampos[7] = dmTagsProtocolo.get("CIDADE_NASC");
                valoresCampos[8] = dmTagsProtocolo.get("UF_NASC");
                valoresCampos[9] = dmTagsProtocolo.get("ENDERECO");
                valoresCampos[10] = dmTagsProtocolo.get("END_NUM");
                valoresCampos[11] = dmTagsProtocolo.get("BAIRRO");
                valoresCampos[12] = dmTagsProtocolo.get("CIDADE");
                valoresCampos[13] = dmTagsProtocolo.get("UF");
                valoresCampos[14] = dmTagsProtocolo.get("CEP");
                valoresCampos[15] = dmTagsProtocolo.get("DDD_TELEFONE");
                valoresCampos[16] = dmTagsProtocolo.get("DDD_CELULAR");
                valoresCampos[17] = dmTagsProtocolo.get("TELEFONE");
                valoresCampos[18] = dmTagsProtocolo.get("CELULAR");
                valoresCampos[19] = dmTagsProtocolo.get("EMAIL");
                valoresCampos[20] = dmTagsProtocolo.get("CODIGO_CURSO");
                valoresCampos[21] = dmTagsProtocolo.get("NOME_CURSO");
                valoresCampos[22] = dmTagsProtocolo.get("DD");
                valoresCampos[23] = dmTagsProtocolo.get("MM");
                valoresCampos[24] = dmTagsProtocolo.get("YY");
                valoresCampos[25] = dmTagsProtocolo.get("UNIDADE");
                valoresCampos[26] = dmTagsProtocolo.get("NOME_UNIDADE");
                valoresCampos[27] = dmTagsProtocolo.get("PERIODO_LETIVO");
                valoresCampos[28] = dmTagsProtocolo.get("DADOS_PAI_NACIONALIDADE");
                valoresCampos[29] = dmTagsProtocolo.get("DADOS_PAI_ESTADO_CIVIL");
                valoresCampos[30] = dmTagsProtocolo.get("DADOS_PAI_NOME_COMPL");
                valoresCampos[31] = dmTagsProtocolo.get("DADOS_PAI_ENDERECO");
                valoresCampos[32] = dmTagsProtocolo.get("DADOS_PAI_END_NUM");
                valoresCampos[33] = dmTagsProtocolo.get("DADOS_PAI_CIDADE");
                valoresCampos[34] = dmTagsProtocolo.get("DADOS_PAI_UF");
                valoresCampos[35] = dmTagsProtocolo.get("DADOS_PAI_CEP");
                valoresCampos[36] = dmTagsProtocolo.get("DADOS_PAI_BAIRRO");
                valoresCampos[37] = dmTagsProtocolo.get("DADOS_PAI_CIDADE_NASC");
                valoresCampos[38] = dmTagsProtocolo.get("DADOS_PAI_EMAIL");
                valoresCampos[39] = dmTagsProtocolo.get("DADOS_PAI_DDD_TELEFONE");
                valoresCampos[40] = dmTagsProtocolo.get("DADOS_PAI_DDD_CELULAR");
                valoresCampos[41] = dmTagsProtocolo.get("DADOS_PAI_CELULAR");
                valoresCampos[42] = dmTagsProtocolo.get("DADOS_PAI_TELEFONE");
                valoresCampos[43] = dmTagsProtocolo.get("DADOS_PAI_CPF");
                valoresCampos[44] = dmTagsProtocolo.get("DADOS_PAI_RG");
                valoresCampos[45] = dmTagsProtocolo.get("DADOS_PAI_DT_NASC");
                valoresCampos[46] = dmTagsProtocolo.get("DADOS_MAE_NACIONALIDADE");
                valoresCampos[47] = dmTagsProtocolo.get("DADOS_MAE_ESTADO_CIVIL");
                valoresCampos[48] = dmTagsProtocolo.get("DADOS_MAE_NOME_COMPL");
                valoresCampos[49] = dmTagsProtocolo.get("DADOS_MAE_ENDERECO");
                valoresCampos[50] = dmTagsProtocolo.get("DADOS_MAE_END_NUM");
                valoresCampos[51] = dmTagsProtocolo.get("DADOS_MAE_CIDADE");
                valoresCampos[52] = dmTagsProtocolo.get("DADOS_MAE_UF");
                valoresCampos[53] = dmTagsProtocolo.get("DADOS_MAE_CEP");
                valoresCampos[54] = dmTagsProtocolo.get("DADOS_MAE_BAIRRO");
                valoresCampos[55] = dmTagsProtocolo.get("DADOS_MAE_CIDADE_NASC");
                valoresCampos[56] = dmTagsProtocolo.get("DADOS_MAE_EMAIL");
                valoresCampos[57] = dmTagsProtocolo.get("DADOS_MAE_DDD_TELEFONE");
                valoresCampos[58] = dmTagsProtocolo.get("DADOS_MAE_DDD_CELULAR");
                valoresCampos[59] = dmTagsProtocolo.get("DADOS_MAE_CELULAR");
                valoresCampos[60] = dmTagsProtocolo.get("DADOS_MAE_TELEFONE");
                valoresCampos[61] = dmTagsProtocolo.get("DADOS_MAE_CPF");
                valoresCampos[62] = dmTagsProtocolo.get("DADOS_MAE_RG");
                valoresCampos[63] = dmTagsProtocolo.get("DADOS_MAE_DT_NASC");
                valoresCampos[64] = dmTagsProtocolo.get("DADOS_OUTRORESP_NACIONALIDADE");
                valoresCampos[65] = dmTagsProtocolo.get("DADOS_OUTRORESP_ESTADO_CIVIL");
                valoresCampos[66] = dmTagsProtocolo.get("DADOS_OUTRORESP_NOME_COMPL");
                valoresCampos[67] = dmTagsProtocolo.get("DADOS_OUTRORESP_ENDERECO");
                valoresCampos[68] = dmTagsProtocolo.get("DADOS_OUTRORESP_END_NUM");
                valoresCampos[69] = dmTagsProtocolo.get("DADOS_OUTRORESP_CIDADE");
                valoresCampos[70] = dmTagsProtocolo.get("DADOS_OUTRORESP_UF");
                valoresCampos[71] = dmTagsProtocolo.get("DADOS_OUTRORESP_CEP");
                valoresCampos[72] = dmTagsProtocolo.get("DADOS_OUTRORESP_BAIRRO");
                valoresCampos[73] = dmTagsProtocolo.get("DADOS_OUTRORESP_CIDADE_NASC");
                valoresCampos[74] = dmTagsProtocolo.get("DADOS_OUTRORESP_EMAIL");
                valoresCampos[75] = dmTagsProtocolo.get("DADOS_OUTRORESP_DDD_TELEFONE");
                valoresCampos[76] = dmTagsProtocolo.get("DADOS_OUTRORESP_DDD_CELULAR");
                valoresCampos[77] = dmTagsProtocolo.get("DADOS_OUTRORESP_CELULAR");
                valoresCampos[78] = dmTagsProtocolo.get("DADOS_OUTRORESP_TELEFONE");
                valoresCampos[79] = dmTagsProtocolo.get("DADOS_OUTRORESP_CPF");
                valoresCampos[80] = dmTagsProtocolo.get("DADOS_OUTRORESP_RG");
                valoresCampos[81] = dmTagsProtocolo.get("DADOS_OUTRORESP_DT_NASC");

                // Mail merge de todos os campos
                doc.getMailMerge().execute(nomeCampos, valoresCampos);
                // Deletar campos sem valores
                doc.getMailMerge().deleteFields();

                // The stream is created only after merging, so a failed merge never allocates it.
                os = new ByteArrayOutputStream();

                // The comparison ignores case, so "docx" and "DOCX" both save as DOCX, and any
                // other extension saves as DOC. A null extension throws NullPointerException here,
                // which the catch block turns into a null return.
                if (codExtensaoArquivoOriginal.equalsIgnoreCase("DOCX")) {
                    doc.save(os, com.aspose.words.SaveFormat.DOCX);
                } else {
                    doc.save(os, com.aspose.words.SaveFormat.DOC);
                }

                os.flush();
                // toByteArray is taken before close; closing a ByteArrayOutputStream has no effect
                // on its buffer. The chosen format is not included in the result.
                // listarExtensaoProtocolosMatriculaPorCurso reads the same EXTENSAO column.
                dmFinal.put("conteudo", os.toByteArray());
                os.close();

                return dmFinal;

            } catch (Exception e) {
                // Every exception from document loading through saving is printed and swallowed,
                // so callers see null rather than an exception.
                e.printStackTrace();
                return null;
            }
        }else{
            throw new RuntimeException(String.format("Não foi possível encontrar o documento Word. Favor contate a secretaria!"));
        }
    }   
    
    /**
     * The argument is matched against ID_PROTOCOLO; the table has no PROCESSO column.
     */
    @Override
    public List<Ly_protocolo_matricula> listarPorProcesso(String processo) {
        // A missing or empty argument fails validation before any query runs. Matching rows are
        // ordered by ID_PROTOCOLO and then NOME_PROTOCOLO, and mapped into Ly_protocolo_matricula
        // objects.
        Validacoes.validarCampoObrigatorio(processo, "Processo");

        String sql = " SELECT * "
                + "   FROM LY_PROTOCOLO_MATRICULA "
                + "  WHERE ID_PROTOCOLO = :processo "
                + "  ORDER BY ID_PROTOCOLO, NOME_PROTOCOLO ";

        Map<String, Object> params = new HashMap<>();
        params.put("processo", processo);
        return getRepositorio().buscarSQLDTO(sql, params,
                Ly_protocolo_matricula.class);

    }
    
    @Override
    public List<Ly_protocolo_matricula> listar(String pCurso) {
        
        // Requires a course code and returns that course's templates, each labelled with the
        // course name.
        Validacoes.validarCampoObrigatorio(pCurso, "Curso");

        // Because of the inner join, a protocol row whose course has no LY_CURSO entry is left out
        // of the result. The course name comes back under the alias CURSO_DESCRICAO. Each row also
        // carries its full CONTEUDO bytes.
        String sql = " SELECT pm.ID_PROTOCOLO ID_PROTOCOLO, pm.CURSO CURSO, pm.NOME_PROTOCOLO NOME_PROTOCOLO, "
                + "			pm.CONTEUDO CONTEUDO, pm.EXTENSAO EXTENSAO, lc.nome CURSO_DESCRICAO "
                + " FROM LY_PROTOCOLO_MATRICULA pm INNER JOIN "
                + "      LY_CURSO lc ON pm.curso = lc.curso "
                + " WHERE pm.curso = :pCurso ";

        Map<String, Object> params = new HashMap<>();
        params.put("pCurso", pCurso);
        return getRepositorio().buscarSQLDTO(sql, params,
                Ly_protocolo_matricula.class);
    }
    
    @Override
    public DataMap listarConteudoProtocolosMatricula(Long id){
        // The id is checked before querying. The bytes come back under the key "data", not
        // "conteudo" as in the per-course queries.
        Validacoes.validarCampoObrigatorio(id, "ID Protocolo Matrícula");
        String sql = " SELECT CONTEUDO AS data "
                + " FROM LY_PROTOCOLO_MATRICULA "
                + " WHERE ID_PROTOCOLO = :id ";
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        DataMap imagem = getRepositorio().buscaResultadoUnicoSql(sql, params);
        // "fileName" is set to "ImagemDocumento" only when a row was found. Otherwise the empty or
        // null lookup result is returned unchanged.
        if (!Validacoes.ehNullOuVazio(imagem)) {
            imagem.put("fileName", "ImagemDocumento");
        }
        return imagem;
    }
    
    @Override
    public DataMap listarConteudoProtocolosMatriculaPorCurso(String pCurso){
        // Returns only the template bytes under "conteudo". validarOperacao also uses it to test
        // whether a course already has a template.
        Validacoes.validarCampoObrigatorio(pCurso, "Curso");
        String sql = " SELECT CONTEUDO AS conteudo "
                + " FROM LY_PROTOCOLO_MATRICULA "
                + " WHERE curso = :pCurso ";
        Map<String, Object> params = new HashMap<>();
        params.put("pCurso", pCurso);
        DataMap imagem = getRepositorio().buscaResultadoUnicoSql(sql, params);
        
        return imagem;
    }
    
    @Override
    public DataMap listarExtensaoProtocolosMatriculaPorCurso(String pCurso){
        // Returns only the stored extension under "extensao". This is the value
        // gerarProtocoloComTags uses to choose between DOCX and DOC output.
        Validacoes.validarCampoObrigatorio(pCurso, "Curso");
        String sql = " SELECT EXTENSAO AS extensao "
                + " FROM LY_PROTOCOLO_MATRICULA "
                + " WHERE curso = :pCurso ";
        Map<String, Object> params = new HashMap<>();
        params.put("pCurso", pCurso);
        DataMap imagem = getRepositorio().buscaResultadoUnicoSql(sql, params);
        
        return imagem;
    }
    
    @Override
    protected void validarOperacao(Ly_protocolo_matricula entidadeVelha, Ly_protocolo_matricula entidadeNova,
			OperacaoDAO operacao) {

        // An insert needs template content and must target a course with no existing template. For
        // example, inserting a second row for a course whose lookup already returns content throws
        // "Protocolo já cadastrado para este curso!".
        if (operacao == OperacaoDAO.INSERCAO) {
            if (Validacoes.ehNullOuVazio(entidadeNova.getConteudo())) {
                throw new LyceumException("É necessário 'Incluir Imagem do Documento'.");
            } else {
                DataMap jaExite = listarConteudoProtocolosMatriculaPorCurso(entidadeNova.getCurso());
                if (!Validacoes.ehNullOuVazio(jaExite)) {
                    throw new LyceumException("Protocolo já cadastrado para este curso!");
                }
            }
            
        }
        // An update checks only that content is still present. Any other operation value passes
        // without checks.
        if (operacao == OperacaoDAO.ALTERACAO) {
            if (Validacoes.ehNullOuVazio(entidadeNova.getConteudo())) {
                throw new LyceumException("É necessário 'Incluir Imagem do Documento'.");
            }
        }
    }
}
