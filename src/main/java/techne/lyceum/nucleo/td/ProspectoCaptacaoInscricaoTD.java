/*
 * Carries the enrollment data of a prospect, including an uploaded résumé file and its name,
 * through the map inherited from DTOBase, with each setter and getter sharing one string key.
 */
package techne.lyceum.nucleo.td;

public class ProspectoCaptacaoInscricaoTD extends DTOBase {

    public String getCandidato() {
        return getString("candidato");
    }

    public void setCandidato(String candidato) {
        put("candidato", candidato);
    }

    public String getConcurso() {
        return getString("concurso");
    }

    public void setConcurso(String concurso) {
        put("concurso", concurso);
    }

    public Long getIdProspectoCaptacao() {
        return getLong("id_prospecto_captacao");
    }

    public void setIdProspectoCaptacao(Long idProspectoCaptacao) {
        put("id_prospecto_captacao", idProspectoCaptacao);
    }

    public Long getOfertaDeCurso() {
        return getLong("oferta_de_curso");
    }

    public void setOfertaDeCurso(Long ofertaDeCurso) {
        put("oferta_de_curso", ofertaDeCurso);
    }

    public String getNomeArquivoCurriculo() {
        return getString("nomeArquivoCurriculo");
    }

    public void setNomeArquivoCurriculo(String nomeArquivoCurriculo) {
        put("nomeArquivoCurriculo", nomeArquivoCurriculo);
    }

    /**
     * Reads the résumé with the untyped get and casts the result. A null result passes through as
     * null, while any non-array value stored under "arquivoCurriculo" would throw a
     * ClassCastException here.
     */
    public byte[] getArquivoCurriculo() {
        Object obj = get("arquivoCurriculo");
        if (obj != null) {
            return (byte[]) obj;
        }
        else {
            return null;
        }
    }

    public void setArquivoCurriculo(byte[] arquivoCurriculo) {
        put("arquivoCurriculo", arquivoCurriculo);
    }
}
